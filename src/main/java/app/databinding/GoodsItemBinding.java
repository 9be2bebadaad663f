/*
 * Binds a vertical goods item layout with a fixed set of views and no variables or included
 * layouts. The constructor maps the ten-slot view tree, passes nine views to the superclass, tags
 * the root with this binding and invalidates. Because nothing is bound, executeBindings only
 * clears dirtyFlags, so there are no view values to apply on any pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GoodsItemBinding extends ItemGoodsVerticalBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // INCLUDES is null because the layout includes no other layout; VIEW_IDS gives each named
        // view a slot from 1 to 9, and the root takes slot 0.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.teldalix.live.sale.R.id.goods_image, 1);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.name, 2);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.platform, 3);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.ori_price, 4);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.coupon, 5);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.price, 6);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.profit_rate, 7);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.sold, 8);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.profit_price, 9);
    }

    public final FrameLayout itemRoot;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
        }
        return false;
    }
    /**
     * Starts at -1, so hasPendingBindings is true until executeBindings clears it; invalidateAll
     * sets it to 0x1, which has the same effect.
     */
    public long dirtyFlags = -1;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    // Receives the views resolved from the layout, indexed as in VIEW_IDS.
    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. Views go in the superclass's order, not
        // in slot order, so coupon at slot 5 comes first, followed by the image at slot 1.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
        this.itemRoot = (android.widget.FrameLayout) bindings[0];
        this.itemRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
