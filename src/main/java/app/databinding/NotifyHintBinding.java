/*
 * Abstract base for an icon-and-close layout binding that keeps only the close image as a public
 * field; the icon argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotifyHintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    public NotifyHintBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView close
            , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
    }
}
