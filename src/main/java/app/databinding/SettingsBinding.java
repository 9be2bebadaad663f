/*
 * Binds the settings screen: a root LinearLayout holds the included toolbar and an inner
 * LinearLayout with five included setting_item bindings and a logout TextView. The binding has no
 * variables of its own. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * six child bindings in the same fixed order, toolbar first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends BaseSettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, contains the toolbar include at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {com.teldalix.live.sale.R.layout.common_toolbar});
        // Slot 1, the inner layout, contains five setting_item includes at slots 3 to 7.
        sIncludes.setIncludes(1, 
            new String[] {"setting_item", "setting_item", "setting_item", "setting_item", "setting_item"},
            new int[] {3,4,5,6,7},
            new int[] {com.teldalix.live.sale.R.layout.setting_item,com.teldalix.live.sale.R.layout.setting_item,com.teldalix.live.sale.R.layout.setting_item,com.teldalix.live.sale.R.layout.setting_item,com.teldalix.live.sale.R.layout.setting_item});
        sViewsWithIds = new SparseIntArray();
        // logout is the only view found by id, and it is stored at slot 8.
        sViewsWithIds.put(com.teldalix.live.sale.R.id.logout, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 6, matching the six included bindings. Slots map to fields as 5
        // first, 3 second, 4 third, 6 fourth, 7 fifth, 2 toolbar and 8 logoutButton.
        super(bindingComponent, root, 6
        , (SettingItemBinding) bindings[5]
        , (SettingItemBinding) bindings[3]
        , (SettingItemBinding) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (SettingItemBinding) bindings[6]
        , (SettingItemBinding) bindings[7]
        , (TitleBarBinding) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit this binding sets itself; the children are invalidated
                // next, so their own flags are set too.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        secondSettingItem.invalidateAll();
        thirdSettingItem.invalidateAll();
        firstSettingItem.invalidateAll();
        fourthSettingItem.invalidateAll();
        fifthSettingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only if this binding's own flag is clear, in the invalidateAll order;
        // the first child with pending work returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (secondSettingItem.hasPendingBindings()) {
            return true;
        }
        if (thirdSettingItem.hasPendingBindings()) {
            return true;
        }
        if (firstSettingItem.hasPendingBindings()) {
            return true;
        }
        if (fourthSettingItem.hasPendingBindings()) {
            return true;
        }
        if (fifthSettingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears its own flag and then runs each child's pending bindings. With nothing of its
            // own to write, that is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(secondSettingItem);
        executeBindingsOn(thirdSettingItem);
        executeBindingsOn(firstSettingItem);
        executeBindingsOn(fourthSettingItem);
        executeBindingsOn(fifthSettingItem);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
