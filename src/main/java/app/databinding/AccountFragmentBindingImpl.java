/*
 * Builds the account screen's bindings from its root view. A static table records which slots hold
 * the seven included setting rows and which view ids map to which slots. mapBindings walks the
 * view tree into a 14-slot array, and the private constructor casts those slots into the parent's
 * fields. The layout has no variables or observable fields, so executeBindings only clears the
 * dirty flags and then runs each included row's pending bindings. mDirtyFlags, guarded by a lock
 * on this, records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.live.sale.R;

public class AccountFragmentBindingImpl extends AccountFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the refresher, slot 1 the LinearLayout that holds the rows, slots 2 to 8 the
        // seven setting_item includes and slots 9 to 13 the views found by id. The size 14 covers
        // indexes 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"setting_item", "setting_item", "setting_item", "setting_item", "setting_item", "setting_item", "setting_item"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.setting_item, R.layout.setting_item, R.layout.setting_item,
                R.layout.setting_item, R.layout.setting_item, R.layout.setting_item,
                R.layout.setting_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tester, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.nick, 11);
        sViewsWithIds.put(R.id.code, 12);
        sViewsWithIds.put(R.id.copy, 13);
    }
    public final LinearLayout mboundView1;

    public AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (SettingItemBinding) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[13]
            , (SettingItemBinding) bindings[6]
            , (SettingItemBinding) bindings[3]
            , (SettingItemBinding) bindings[5]
            , (SettingItemBinding) bindings[4]
            , (TextView) bindings[11]
            , (SmartRefreshLayout) bindings[0]
            , (SettingItemBinding) bindings[8]
            , (SettingItemBinding) bindings[2]
            , (FrameLayout) bindings[9]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.refresher.setTag(null);
        // Lets this binding be found later from its root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is assigned, because invalidateAll dereferences each row binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each row is dereferenced without a null check, so all seven included rows must be
        // present in the layout.
        settingItemExtra.invalidateAll();
        settingItemCode.invalidateAll();
        settingItemCopy.invalidateAll();
        settingItemTester.invalidateAll();
        settingItemNick.invalidateAll();
        settingItemTop.invalidateAll();
        settingItemLast.invalidateAll();
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the rows in turn and returns at the first one that has work pending.
        if (settingItemExtra.hasPendingBindings()) {
            return true;
        }
        if (settingItemCode.hasPendingBindings()) {
            return true;
        }
        if (settingItemCopy.hasPendingBindings()) {
            return true;
        }
        if (settingItemTester.hasPendingBindings()) {
            return true;
        }
        if (settingItemNick.hasPendingBindings()) {
            return true;
        }
        if (settingItemTop.hasPendingBindings()) {
            return true;
        }
        if (settingItemLast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(settingItemExtra);
        executeBindingsOn(settingItemCode);
        executeBindingsOn(settingItemCopy);
        executeBindingsOn(settingItemTester);
        executeBindingsOn(settingItemNick);
        executeBindingsOn(settingItemTop);
        executeBindingsOn(settingItemLast);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x80 before
     * any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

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
