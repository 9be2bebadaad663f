/*
 * Binds the bank-card form. mapBindings walks the inflated tree into a 9-slot array, and the
 * private constructor casts those slots into the base-class view fields. setNameEnabled and
 * setCodeEnabled each store a Boolean, set a dirty bit and schedule a rebind. executeBindings then
 * takes and clears the bits under the lock, sets the enabled state of each button and runs the
 * included toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BankCardBinding extends BaseBankCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root, contains one include of the common_toolbar layout, and mapBindings
        // places that child binding at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {com.teldalix.live.sale.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldalix.live.sale.R.id.name, 4);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.card, 5);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.bank_name, 6);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.bottom_line, 7);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.code, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding. The casts reorder slots into
        // the base signature: for example, slot 6 becomes bankName, slot 1 confirmButton and slot
        // 2 submitButton.
        super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (TitleBarBinding) bindings[3]);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This call runs after the field initializer, so the all-ones start value of mDirtyFlags
        // is replaced by the single bit 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        // Ids other than 3 and 4 return false, which tells the caller this layout has no such
        // variable. A non-Boolean value for either id throws ClassCastException.
        if (3 == variableId) {
            setNameEnabled((Boolean) variable);
            return true;
        }
        if (4 == variableId) {
            setCodeEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, and the work is done outside it. A
            // setter that runs during this pass therefore sets a fresh bit and schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean nameEnabled = mNameEnabled;
        java.lang.Boolean codeEnabled = mCodeEnabled;
        boolean nameEnabledBoolean = false;
        boolean codeEnabledBoolean = false;
        // 0xa is the setNameEnabled bit 0x2 plus the full-rebind bit 0x8. For example, after only
        // setCodeEnabled the snapshot is 0x4, 0x4 & 0xa is 0, and confirmButton is left as it was.
        // A null Boolean unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
            nameEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(nameEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            codeEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(codeEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setEnabled(nameEnabledBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setEnabled(codeEnabledBoolean);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void setCodeEnabled(Boolean CodeEnabled) {
            mCodeEnabled = CodeEnabled;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
    }
    @Override
    public void setNameEnabled(Boolean NameEnabled) {
            mNameEnabled = NameEnabled;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
