/*
 * Binds the sort bar: six views inside a root LinearLayout are found by id and passed to the base
 * class. With no variables or observed fields, the dirty flag only records that a pass is pending,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SortBinding extends BaseSortBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldalix.live.sale.R.id.price_sorter, 1);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.price_indicator, 2);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.profit_sorter, 3);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.profit_indicator, 4);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.filter, 5);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.mode, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as filter (5), mode (6), price_indicator (2), price_sorter (1),
        // profit_indicator (4) and profit_sorter (3).
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This call runs after the field initializer, so it replaces the all-ones flags with 0x1
        // and requests the first pass.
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
        // Only this binding's own flag is checked, since it has no child bindings.
        synchronized(this) {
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
        // No variables are declared, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the whole pass; the views are not written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
