/*
 * Binds the search list screen and shows or hides the search icon from the enabled Boolean kept in
 * SearchListBindingBase. The constructor collects ten slots, with the icon at slot 1 found by its
 * binding tag since it has no id entry, and hands them to the base. setEnabled stores the value,
 * sets dirty bit 0x1 and requests a rebind; executeBindings recomputes the icon's visibility
 * whenever bit 0x1 or the full-invalidate bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.FilterView;
import com.teldalix.app.android.view.MyRecyclerView;
import com.teldalix.live.sale.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchListBinding extends SearchListBindingBase {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.search, 2);
		viewsWithIds.put(R.id.search_text, 3);
		viewsWithIds.put(R.id.collection, 4);
		viewsWithIds.put(R.id.refresher, 5);
		viewsWithIds.put(R.id.list, 6);
		viewsWithIds.put(R.id.fake_indicator, 7);
		viewsWithIds.put(R.id.fake_grayer, 8);
		viewsWithIds.put(R.id.fake_filters, 9);
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	public SearchListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
	}
	private SearchListBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Order follows SearchListBindingBase: collection, filters, grayer, indicator, list,
		// refresher, searchLayout, searchText, searchIcon. The fake_* ids fill the filters, grayer
		// and indicator slots.
		super(bindingComponent, root, 0, (ImageView) bindings[4],
				(FilterView) bindings[9], (View) bindings[8],
				(MagicIndicator) bindings[7], (MyRecyclerView) bindings[6],
				(SmartRefreshLayout) bindings[5], (LinearLayout) bindings[2],
				(TextView) bindings[3], (ImageView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// The icon carries an expression, so its binding tag is cleared like the root's once the
		// view is resolved.
		this.searchIcon.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Property id 2 matches the variable id that setVariable dispatches to this setter.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so a setter running during the rebind sets
		// fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean javaLangBooleanEnabledSearchItems = this.enabled;
		// Defaults to 0, View.VISIBLE, and becomes 8, View.GONE, only when enabled unboxes to
		// false, which includes null through safeUnbox. Example: setEnabled(true) leaves flags at
		// 0x1, 0x1 & 0x3 is nonzero, and visibility stays 0.
		int searchIconVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			final boolean enabledUnboxed = safeUnbox(javaLangBooleanEnabledSearchItems);
			if ((dirtyFlags & 0x3L) != 0) {
				if (enabledUnboxed) {
					dirtyFlags |= 0x8L;
				}
				else {
					dirtyFlags |= 0x4L;
				}
			}
			// the search icon is GONE unless enabled
			if (!enabledUnboxed) {
				searchIconVisibility = 8;
			}
		}

		if ((dirtyFlags & 0x3L) != 0) {
			this.searchIcon.setVisibility(searchIconVisibility);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is bound, so no field change needs a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setEnabled((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
