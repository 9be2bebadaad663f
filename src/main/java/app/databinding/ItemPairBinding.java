/*
 * Binds a row layout of two text views with no variables or included layouts. The constructor maps
 * three slots, passes the views at slots 1 and 2 to the superclass and tags the root with this
 * binding. After that, executeBindings has nothing to apply and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPairBinding extends ItemTwoTextBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // No layouts are included, so INCLUDES is null; slot 0 is the root row.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.teldalix.live.sale.R.id.item1, 1);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.item2, 2);
    }

    public final LinearLayout itemRoot;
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
     * Starts at -1, so hasPendingBindings is true until the first executeBindings; invalidateAll
     * resets it to 0x1.
     */
    public long dirtyFlags = -1;

    public ItemPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    // Receives the views resolved from the layout, indexed as in VIEW_IDS.
    private ItemPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
        this.itemRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops its mapping marker, and the dataBinding tag on root lets
        // the binding be retrieved from the view later.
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
