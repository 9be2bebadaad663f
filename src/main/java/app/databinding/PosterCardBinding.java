/*
 * Binds a poster card layout whose root is a CardView. viewIds maps item, poster, select and play
 * to slots 1 to 4, and the private constructor passes those views to the base, which keeps play
 * and posterImage. The root card is kept as cardView. With no bound data, dirtyFlags only records
 * that invalidateAll has requested a rebind, until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class PosterCardBinding extends PosterCardBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item, 1);
        viewIds.put(R.id.poster, 2);
        viewIds.put(R.id.select, 3);
        viewIds.put(R.id.play, 4);
    }
    public PosterCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Five slots: the root plus the four ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private PosterCardBinding(@NonNull DataBindingComponent bindingComponent, View root
            , Object[] bindings
    )
    {
        // Order follows the base signature: item from slot 1, play from slot 4, poster from slot 2
        // and select from slot 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Tagging root with this binding lets the library find the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, so a rebind stays pending until
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final CardView cardView;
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
