/*
 * An abstract component that keeps the Android context passed to its constructor.
 */
package sdk.base;

import android.content.Context;

public abstract class BaseComponent implements SdkComponent {
    public Context context;

    public BaseComponent(Context ctx) {
        context = ctx;
    }
}
