/*
 * Binds a layout with a RelativeLayout root holding an icon and a close image. viewIds sends
 * R.id.icon to slot 1 and R.id.close to slot 2. The private constructor passes both to
 * NotifyHintBinding and keeps the root itself. No variables or observables are bound, so
 * dirtyFlags is the only pending-binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class IconCloseBinding extends NotifyHintBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.close, 2);
    }
    public IconCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The count 3 is the root slot plus the two entries in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private IconCloseBinding(@NonNull DataBindingComponent bindingComponent, View root
            , Object[] bindings
    )
    {
        // close comes before icon in the base signature, so slot 2 is passed first; the base keeps
        // only close.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging root with this binding lets the library retrieve the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, which keeps hasPendingBindings true
     * until executeBindings runs.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
