/*
 * Binds a settings layout made only of included layouts: a toolbar and two setting item rows, each
 * with its own child binding. The constructor maps five slots, gives the three child bindings to
 * the superclass, clears the container tags and invalidates everything. There are no variables, so
 * executeBindings just clears this binding's bits and runs the three children. Pending work is
 * counted across all four bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingBinding extends IncludeListBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // common_toolbar goes at slot 2 under the container at slot 0, and the two setting_item
        // includes go at slots 3 and 4 under slot 1. VIEW_IDS is null because no other view is
        // looked up by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2}, new int[]{com.teldalix.live.sale.R.layout.common_toolbar});
        INCLUDES.setIncludes(1, new String[]{"setting_item", "setting_item"}, new int[]{3, 4}, new int[]{com.teldalix.live.sale.R.layout.setting_item, com.teldalix.live.sale.R.layout.setting_item});
        VIEW_IDS = null;
    }

    public final LinearLayout toolbarContainer;
    public final LinearLayout settingContainer;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (notifyHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Starts at -1, so the binding is pending until the first executeBindings; invalidateAll sets
     * 0x8.
     */
    public long dirtyFlags = -1;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // Receives the views resolved from the layout, indexed as in INCLUDES.
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two setting item bindings are passed slot 4 first and slot 3 second, so the
        // superclass order, not the slot order, decides which field gets which row.
        super(bindingComponent, root, 3
        , (app.databinding.TitleBarBinding) bindings[2]
        , (app.databinding.SettingItemBinding) bindings[4]
        , (app.databinding.SettingItemBinding) bindings[3]
        );
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.settingContainer = (android.widget.LinearLayout) bindings[1];
        this.settingContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        commonToolbar.invalidateAll();
        noData.invalidateAll();
        notifyHint.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn childDataBinding
        executeBindingsOn(commonToolbar);
        executeBindingsOn(noData);
        executeBindingsOn(notifyHint);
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
