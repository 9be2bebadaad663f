/*
 * Abstract base that CouponItemBinding extends. Its constructor takes the four child views and
 * hands only the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CouponItemBindingBase extends ViewDataBinding {
    public CouponItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull TextView coupon, @NonNull ImageView image, @NonNull TextView price, @NonNull TextView profit) {
        super(bindingComponent, root, localFieldCount);
    }
}
