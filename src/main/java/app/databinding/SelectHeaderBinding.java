/*
 * Binds the selection header layout onto the BannerHomeBinding fields, with a no_net layout
 * included as a nested binding. Sixteen slots are collected: the root at 0, the included binding
 * at 1, and fourteen id-mapped views at 2 to 15. The layout has no expressions of its own, so
 * invalidation, the pending check and executeBindings mostly forward to noNet, keeping the nested
 * view in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.AutoScrollViewPager;
import com.teldalix.app.android.view.FilterView;
import com.teldalix.live.sale.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectHeaderBinding extends BannerHomeBinding {
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewsWithIds;

	static {
		// The size 16 matches the slot count passed to mapBindings; include group 0 is the root,
		// and no_net lands in slot 1.
		includes = new ViewDataBinding.IncludedLayouts(16);
		includes.setIncludes(0, new String[] {"no_net"}, new int[] {1}, new int[] {R.layout.no_net});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.banner_parent, 2);
		viewsWithIds.put(R.id.banner, 3);
		viewsWithIds.put(R.id.banner_indicator, 4);
		viewsWithIds.put(R.id.ads, 5);
		viewsWithIds.put(R.id.view_more, 6);
		viewsWithIds.put(R.id.hsq_container, 7);
		viewsWithIds.put(R.id.platform, 8);
		viewsWithIds.put(R.id.platform_container, 9);
		viewsWithIds.put(R.id.platform_container2, 10);
		viewsWithIds.put(R.id.indicator, 11);
		viewsWithIds.put(R.id.filter_layout, 12);
		viewsWithIds.put(R.id.categories, 13);
		viewsWithIds.put(R.id.grayer, 14);
		viewsWithIds.put(R.id.filters, 15);
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	public SelectHeaderBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
	}
	private SelectHeaderBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments follow BannerHomeBinding's parameter order, not slot order: ads is slot 5,
		// banner 3, banner indicator 4, and the nested NoNetBinding comes from slot 1.
		super(bindingComponent, root, 1, (LinearLayout) bindings[5],
				(AutoScrollViewPager) bindings[3], (MagicIndicator) bindings[4],
				(FrameLayout) bindings[2], (LinearLayout) bindings[13],
				(LinearLayout) bindings[12], (FilterView) bindings[15],
				(View) bindings[14], (LinearLayout) bindings[7],
				(MagicIndicator) bindings[11], (NoNetBinding) bindings[1],
				(HorizontalScrollView) bindings[8],
				(LinearLayout) bindings[9], (LinearLayout) bindings[10],
				(LinearLayout) bindings[6]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		// Invalidating the nested binding too means a full rebind also refreshes the included
		// no-network view.
		this.noNet.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.noNet.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// executeBindingsOn runs the child's pending bindings as part of this pass rather than on
		// the child's own schedule.
		executeBindingsOn(this.noNet);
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
