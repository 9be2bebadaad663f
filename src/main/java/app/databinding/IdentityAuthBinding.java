/*
 * Binds an identity authentication layout with a common toolbar included in slot 1 and three views
 * mapped by id. No variables are bound, so executeBindings only clears dirtyFlags and runs the
 * toolbar's bindings. invalidateAll marks this binding and the toolbar dirty and requests a
 * rebind, and hasPendingBindings reports work pending on either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class IdentityAuthBinding extends IdentityAuthBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Five slots: 0 is the root, 1 the included toolbar, and 2 to 4 the name, idno and auth
        // views; setIncludes puts common_toolbar inside the root at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        String sIncludes = "common_toolbar";
        includes.setIncludes(0,
                new String[]{sIncludes},
                new int[]{1},
                new int[]{R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.idno, 3);
        viewIds.put(R.id.auth, 4);
    }
    public IdentityAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private IdentityAuthBinding(@NonNull DataBindingComponent bindingComponent, View root
            , Object[] bindings
    )
    {
        // The base takes auth, idno and name in that order, so slots 4, 3 and 2 are passed first
        // to last.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Replaced by 0x2 in the constructor's invalidateAll, so the binding reports pending work
     * until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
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
        if (toolbar.hasPendingBindings()) {return true;}
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too makes the next pass rebind it as well, not only this
        // layout.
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
        // The layout declares no variables.
        return false;
    }
}
