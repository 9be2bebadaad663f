/*
 * Binds a layout whose root LinearLayout holds four child views with the ids image, price, profit
 * and coupon, found once at construction through a view-id table. No variables or observable
 * fields are bound, so the single dirty bit only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class CouponItemBinding extends CouponItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is always
     * the root.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image, 1);
        VIEW_IDS.put(R.id.price, 2);
        VIEW_IDS.put(R.id.profit, 3);
        VIEW_IDS.put(R.id.coupon, 4);
    }

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five slots: the root at 0 and the ids in VIEW_IDS at 1 to 4. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.root.setTag(null);
        // Storing this binding under the dataBinding tag lets it be fetched back from the root
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Raises the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a rebind only resets the flag, and
            // hasPendingBindings stays false until invalidateAll runs again.
            this.mDirtyFlags = 0;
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
