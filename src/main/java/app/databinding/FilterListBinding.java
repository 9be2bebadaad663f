/*
 * Binds a filter list layout that includes a no-data and a no-network layout. The constructor maps
 * the view tree into seven slots, hands the filter view, list, refresh layout and both included
 * bindings to the superclass, then invalidates everything. There are no variables, so
 * executeBindings only clears its own dirty bits and then runs the two child bindings.
 * hasPendingBindings and invalidateAll likewise cover this binding and both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FilterListBinding extends ActivityFilterBinding {

    /**
     * INCLUDES places no_data at slot 2 and no_net at slot 3, both inside the container at slot 1;
     * VIEW_IDS maps the filters, refresher and list views to slots 4 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"no_data", "no_net"}, new int[]{2, 3}, new int[]{com.teldalix.live.sale.R.layout.no_data, com.teldalix.live.sale.R.layout.no_net});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.teldalix.live.sale.R.id.filters, 4);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.refresher, 5);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.list, 6);
    }

    public final LinearLayout noDataContainer;
    public final FrameLayout noNetContainer;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Starts at -1, so the binding counts as pending before the first executeBindings;
     * invalidateAll then sets the single bit 0x4.
     */
    public long dirtyFlags = -1;

    public FilterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    // Receives the views resolved from the layout, indexed as in VIEW_IDS and INCLUDES.
    private FilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        , (com.teldalix.app.android.view.FilterView) bindings[4]
        , (RecyclerView) bindings[6]
        , (app.databinding.NoDataBinding) bindings[2]
        , (app.databinding.NoNetBinding) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        );
        this.noDataContainer = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the two mapped containers, and root is tagged with this binding so
        // it can be looked up from the view.
        this.noDataContainer.setTag(null);
        this.noNetContainer = (android.widget.FrameLayout) bindings[1];
        this.noNetContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        noData.invalidateAll();
        noNet.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        // The children run after this binding's flags are cleared, and each applies its own
        // pending bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn childDataBinding
        executeBindingsOn(noData);
        executeBindingsOn(noNet);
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
