/*
 * Binds a swipeable cart item row whose layout has no expressions or variables. The public
 * constructor asks mapBindings to collect the root plus the fifteen id-mapped views into a 16-slot
 * array, and the private one casts each slot into the order SwipeItemBinding expects. After that,
 * the binding keeps a single dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.teldalix.live.sale.R;

public class CartItemBinding extends SwipeItemBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
	 * numbers start at 1 and the array size passed to mapBindings is 16.
	 */
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.cancel, 1);
		viewsWithIds.put(R.id.p_left, 2);
		viewsWithIds.put(R.id.checkbox, 3);
		viewsWithIds.put(R.id.goods_image, 4);
		viewsWithIds.put(R.id.name, 5);
		viewsWithIds.put(R.id.platform, 6);
		viewsWithIds.put(R.id.ori_price, 7);
		viewsWithIds.put(R.id.coupon, 8);
		viewsWithIds.put(R.id.price, 9);
		viewsWithIds.put(R.id.profit_rate, 10);
		viewsWithIds.put(R.id.profit_price, 11);
		viewsWithIds.put(R.id.ship_free, 12);
		viewsWithIds.put(R.id.sold, 13);
		viewsWithIds.put(R.id.shop, 14);
		viewsWithIds.put(R.id.p_right, 15);
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, which
	 * hasPendingBindings reports as pending until executeBindings runs.
	 */
	public long dirtyFlags = -1L;

	public CartItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
	}
	private CartItemBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1],
				(ImageView) bindings[3], (TextView) bindings[8],
				(ImageView) bindings[4], (TextView) bindings[5],
				(TextView) bindings[7], (View) bindings[2],
				(View) bindings[15], (ImageView) bindings[6],
				(TextView) bindings[9], (TextView) bindings[11],
				(TextView) bindings[10], (ImageView) bindings[12],
				(TextView) bindings[14], (TextView) bindings[13],
				(SwipeLayout) bindings[0]);
		// The root is the SwipeLayout itself, so its tag is cleared through swiper and there
		// is no rootLayout field.
		this.swiper.setTag(null);
		// Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
		// later.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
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
