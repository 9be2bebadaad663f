/*
 * Abstract base that keeps the single root LinearLayout as errorLayout, set once in the
 * constructor from the view the subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoNetBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout errorLayout;

    public NoNetBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout linear) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = linear;
    }
}
