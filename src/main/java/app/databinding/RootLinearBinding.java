/*
 * Binds a layout that is only a root LinearLayout with no ids, expressions or variables.
 * mapBindings is asked for a single slot, the root, which is kept as rootLayout; the other
 * overrides only manage one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLinearBinding extends EmptyBaseBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Null because no child view has an id to map; the root takes slot 0.
	 */
	public static final SparseIntArray viewsWithIds = null;

	// views
	public final LinearLayout rootLayout;

	public long dirtyFlags = -1L;

	public RootLinearBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
	}
	private RootLinearBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the root's tag removes the marker mapBindings read; the binding itself is then
		// stored under the dataBinding tag key.
		this.rootLayout.setTag(null);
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
