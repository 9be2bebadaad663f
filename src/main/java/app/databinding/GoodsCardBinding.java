/*
 * Binds a goods card layout whose root is a CardView. The static viewIds table maps each child
 * view id to a slot in the array mapBindings builds, and the private constructor casts each slot
 * and passes it to the base. The dirtyFlags field tracks whether a rebind is pending. Nothing is
 * bound to data, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class GoodsCardBinding extends GoodsCardBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Slot 0 is the root, so child ids start at 1; for example R.id.goods_image lands in slot
        // 1 and becomes goodsImage.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.goods_image, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.platform, 3);
        viewIds.put(R.id.price, 4);
        viewIds.put(R.id.earn, 5);
        viewIds.put(R.id.daren, 6);
        viewIds.put(R.id.grass, 7);
    }
    public GoodsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The count 8 covers the root plus the seven ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private GoodsCardBinding(@NonNull DataBindingComponent bindingComponent, View root
            , Object[] bindings
    )
    {
        // Argument order follows the base constructor, not slot order: slot 6 (daren) comes first
        // and slot 1 (goods_image) comes third.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Set to -1 after the base constructor returns, then overwritten with 0x1 by invalidateAll at
     * the end of the constructor, so hasPendingBindings reports true until the first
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
