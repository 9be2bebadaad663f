/*
 * Binds a page made of a root and a nested LinearLayout, a submit button and two included
 * bindings, a toolbar and bindKsBinding. setAgreed stores a Boolean and sets bit 0x4.
 * executeBindings then takes and clears the flags under the lock, sets the button's enabled state
 * when needed, and runs both children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BindKsPageBinding extends BaseBindKsPageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {com.teldalix.live.sale.R.layout.common_toolbar});
        // Slot 1, the nested LinearLayout, contains the bind_ks include placed at slot 4, while
        // slot 0 contains the toolbar at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"bind_ks"},
            new int[] {4},
            new int[] {com.teldalix.live.sale.R.layout.bind_ks});
        // There is no id map, so every slot comes from binding tags or includes.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public BindKsPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindKsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2; slot 4 becomes bindKsBinding, slot 2 submitButton and slot 3
        // toolbar.
        super(bindingComponent, root, 2
        , (KuaishouBaseBinding) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (TitleBarBinding) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside the 0xc mask, so the first pass
                // always writes the button's state.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Each child keeps its own flags, so both children are invalidated as well.
        bindKsBinding.invalidateAll();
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
        if (bindKsBinding.hasPendingBindings()) {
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
        // Only id 6 is accepted and any other id returns false. A non-Boolean value for id 6
        // throws ClassCastException.
        if (6 == variableId) {
            setAgreed((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setAgreed call made during this pass sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean agreed = mAgreed;
        boolean agreedBoolean = false;
        // Example: setAgreed(true) leaves the snapshot at 0x4, 0x4 & 0xc is nonzero, so
        // submitButton is enabled. setAgreed(null) unboxes to false and disables it.
        if ((dirtyFlags & 0xcL) != 0) {
            agreedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(agreed);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setEnabled(agreedBoolean);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(bindKsBinding);
    }

    @Override
    public void setAgreed(Boolean Agreed) {
            mAgreed = Agreed;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
