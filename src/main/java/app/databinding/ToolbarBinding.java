/*
 * Binds a toolbar layout rooted in a RelativeLayout with title, back, action0 and line views, none
 * of which carry expressions. mapBindings fills five slots and the constructor hands them to
 * TitleBarBinding as action0, back, line and title. One dirty bit is tracked, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class ToolbarBinding extends TitleBarBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.title, 1);
		viewsWithIds.put(R.id.back, 2);
		viewsWithIds.put(R.id.action0, 3);
		viewsWithIds.put(R.id.line, 4);
	}

	public final RelativeLayout rootLayout;
	public long dirtyFlags = -1L;

	public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	private ToolbarBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots 3, 2, 4 and 1 match the action0, back, line and title parameters; reordering them
		// would pass the wrong views, and a non-TextView in slot 1 would fail the cast.
		super(bindingComponent, root, 0, (ImageView) bindings[3],
				(ImageView) bindings[2], (View) bindings[4],
				(TextView) bindings[1]);
		this.rootLayout = (RelativeLayout) bindings[0];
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
