/*
 * Binds the main screen: a root LinearLayout holding a WindowInsetsFrameLayout container and an
 * included main_tab layout with its own binding. The layout has no expressions, so the overrides
 * mostly forward work to the nested MainTabBinding: invalidation, the pending check and
 * executeBindingsOn keep the child in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.WindowInsetsFrameLayout;
import com.teldalix.live.sale.R;

public class MainBinding extends WindowInsetsBinding {
	public static final ViewDataBinding.IncludedLayouts includes;
	public static final SparseIntArray viewsWithIds;

	static {
		// Three binding slots: the root at 0, the included main_tab at 1 inside the root's include
		// group 0, and the container at 2.
		includes = new ViewDataBinding.IncludedLayouts(3);
		includes.setIncludes(0, new String[] {"main_tab"}, new int[] {1}, new int[] {R.layout.main_tab});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.container, 2);
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	public MainBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}
	private MainBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 1, (WindowInsetsFrameLayout) bindings[2],
				(MainTabBinding) bindings[1]);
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
		this.mainTab.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// A pending rebind in the included tab binding also counts, so callers waiting on this
		// binding also wait for the child.
		if (this.mainTab.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.mainTab);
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
