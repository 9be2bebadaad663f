/*
 * Binds a goods list item with a LinearLayout root. viewIds maps seven child ids to slots 1 to 7
 * of the array mapBindings builds, and the private constructor passes those views to the base. The
 * base keeps none of them, so rootLayout is the only view this binding exposes. No data is bound:
 * invalidateAll sets dirtyFlags and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class IndexGoodsBinding extends IndexGoodsBindingBase
{

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	public static final SparseIntArray viewIds;
	static {
		includes = null;
		viewIds = new SparseIntArray();
		viewIds.put(R.id.goods_image, 1);
		viewIds.put(R.id.name, 2);
		viewIds.put(R.id.platform, 3);
		viewIds.put(R.id.price, 4);
		viewIds.put(R.id.profit_price, 5);
		viewIds.put(R.id.videoCount, 6);
		viewIds.put(R.id.authorCount, 7);
	}
	public IndexGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Eight slots: the root plus the seven ids in viewIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
	}
	private IndexGoodsBinding(@NonNull DataBindingComponent bindingComponent, View root
		, Object[] bindings
	)
	{
		// Arguments follow the base order, which starts with authorCount from slot 7 and then runs
		// goods_image to videoCount from slots 1 to 6.
		super(bindingComponent, root, 0
				, (TextView) bindings[7]
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
				, (ImageView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (TextView) bindings[6]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	/**
	 * Overwritten with 0x1 by invalidateAll before the constructor returns.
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
