/*
 * Binds an identity card form whose submit view is enabled or disabled from the agreed variable,
 * with a common toolbar included as a child binding. setAgreed or setVariable(4, ...) records the
 * value and sets bit 0x2, while invalidateAll sets bit 0x4 and invalidates the toolbar.
 * executeBindings takes and clears the flags under the lock, then applies the value only when
 * either bit is set. Work counts as pending while this binding's flags or the toolbar's are
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class IdCardBinding extends IdCardBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Nine slots: 0 is the root, 1 the submit view, 2 the included toolbar, and 3 to 8 the ids
        // listed below; setIncludes places common_toolbar in slot 2 inside the root at slot 0.
        includes = new ViewDataBinding.IncludedLayouts(9);
        String sIncludes = "common_toolbar";
        includes.setIncludes(0,
                new String[]{sIncludes},
                new int[]{2},
                new int[]{R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.name, 3);
        viewIds.put(R.id.id, 4);
        viewIds.put(R.id.bg_front, 5);
        viewIds.put(R.id.id_front, 6);
        viewIds.put(R.id.bg_back, 7);
        viewIds.put(R.id.id_back, 8);
    }

    public IdCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private IdCardBinding(@NonNull DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (EditText) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (EditText) bindings[3]
                , (TextView) bindings[1]
                , (TitleBarBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is listed in neither viewIds nor includes, so mapBindings finds the submit view
        // by its tag; that tag is cleared once the lookup is done.
        this.submitButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setAgreed call arriving
        // mid-bind sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean agreed = this.mAgreed;
        boolean agreedridenot = false;

        // 0x2 is set when agreed changes, 0x4 on a full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so with mAgreed null the submit view is
            // disabled. With Boolean.TRUE and flags 0x4 after invalidateAll, 0x4 & 0x6 is non-zero
            // and the view becomes enabled.
            agreedridenot = ViewDataBinding.safeUnbox(agreed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setEnabled(agreedridenot);
        }
        // The toolbar's bindings run after this binding's own views are updated.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setAgreed(@Nullable Boolean Agreed) {
        this.mAgreed = Agreed;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setAgreed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
