/*
 * Binds a layout that is just one root LinearLayout, with no child ids, includes or variables. The
 * root becomes the base class's errorLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoNetBinding extends NoNetBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because the layout has no child views with ids, so mapBindings maps only the root.
     */
    public static final SparseIntArray VIEW_IDS = null;
    public long mDirtyFlags;

    public NoNetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called inline because the super call must come first. With a count of
        // one, index 0 is the root LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS)[0]);
        this.mDirtyFlags = -1;
        // errorLayout was assigned by the base constructor, which has already run, so its tag can
        // be cleared here.
        this.errorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // No view is bound, so a rebind only clears the flag.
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
