/*
 * Binds one row of the new-goods list: ten views inside a root LinearLayout are found by id and
 * passed to the base class in its parameter order. With no variables or observed fields, the
 * binding carries only a pending flag, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemNewGoodsBinding extends ItemNewGoodsBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to one of slots 1 to 10; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldalix.live.sale.R.id.goods_image, 1);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.name, 2);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.platform, 3);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.price, 4);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.coupon, 5);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.profit_rate, 6);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.profit_price, 7);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.sold, 8);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.grass_icon, 9);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.grass, 10);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ItemNewGoodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemNewGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's order: slot 5 (coupon) comes first, then
        // slot 1 (goods_image), slot 10 (grass) and slot 9 (grass_icon).
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This call runs after the field initializer, so the all-ones start value of mDirtyFlags
        // becomes 0x1 and one pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until the next pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass writes nothing to the views; it only resets the flag so that hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
