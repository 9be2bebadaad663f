/*
 * Binds a search header layout with a LinearLayout root and nine child views. viewIds maps each
 * child id to slots 1 to 9 of the array mapBindings builds, and the private constructor casts the
 * slots and passes them to the base in its own order. The root is kept as rootLayout. No variables
 * or observables are bound, so dirtyFlags is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class SearchHeaderBinding extends SearchHeaderBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1; R.id.container comes last, at slot 9.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.back, 2);
        viewIds.put(R.id.search, 3);
        viewIds.put(R.id.search_text, 4);
        viewIds.put(R.id.action0, 5);
        viewIds.put(R.id.line, 6);
        viewIds.put(R.id.taobao, 7);
        viewIds.put(R.id.jd, 8);
        viewIds.put(R.id.container, 9);
    }
    public SearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Ten slots cover the root and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private SearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, View root
            , Object[] bindings
    )
    {
        // Arguments are in the base's alphabetical parameter order: action0 from slot 5, back from
        // slot 2, container from slot 9, and so on to title from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (View) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Replaced by 0x1 in invalidateAll before the constructor returns, so hasPendingBindings is
     * true until executeBindings runs.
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
