/*
 * Handles one bundle according to its type, reporting through the callback and returning whether
 * it was handled.
 */
package sdk.callback;

import android.os.Bundle;

public interface AuthDispatchable {
    boolean dispatch(int type, Bundle args, ResponseCallback cb);
}
