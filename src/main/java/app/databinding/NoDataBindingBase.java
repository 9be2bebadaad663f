package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * NoDataBinding passes array slot 0 as linear, so the emptyLayout field holds that slot rather than a
 * separate child.
 */
public abstract class NoDataBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView noDataTxt;

    public NoDataBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout linear, @NonNull ImageView img, @NonNull TextView txt) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = linear;
        this.noDataImage = img;
        this.noDataTxt = txt;
    }
}
