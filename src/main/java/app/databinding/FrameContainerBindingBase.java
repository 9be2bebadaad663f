/*
 * Abstract base that keeps the root FrameLayout of a frame container layout as the public frame
 * field, for the generated subclass to fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    public FrameContainerBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
