/*
 * Binds the login form and drives two enabled states from the Boolean variables held in
 * EditBaseBinding. setEnabled and setSelected store a value, mark its dirty bit and request a
 * rebind; executeBindings snapshots and clears the bits under the lock, then updates only the
 * views whose inputs changed. Bit 0x1 tracks mEnabled, 0x2 tracks mSelected and 0x4 stands for a
 * full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class LoginBinding extends EditBaseBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.phone, 3);
		viewsWithIds.put(R.id.code, 4);
		viewsWithIds.put(R.id.user_agreement, 5);
		viewsWithIds.put(R.id.privacy_agreement, 6);
		viewsWithIds.put(R.id.tester, 7);
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	public LoginBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}
	private LoginBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots 1 and 2 have no entry in viewsWithIds, so mapBindings finds those two views
		// through their data-binding tags rather than their ids.
		super(bindingComponent, root, 0, (EditText) bindings[4],
				(TextView) bindings[1], (TextView) bindings[2],
				(EditText) bindings[3], (TextView) bindings[6],
				(View) bindings[7], (TextView) bindings[5]);
		this.getCode.setTag(null);
		this.title.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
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
		this.mEnabled = enabled;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	@Override
	public void setSelected(Boolean selected) {
		this.mSelected = selected;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean enabled = this.mEnabled;
		java.lang.Boolean selected = this.mSelected;

		boolean javaLangBooleanEnabled = false;
		// Mask 0x5 matches a change to mEnabled or a full invalidate, and a null value unboxes to
		// false through safeUnbox. Example: after only setEnabled, flags are 0x1, so 0x1 & 0x5 is
		// nonzero and getCode is updated, while 0x1 & 0x6 is zero and title keeps its state.
		final boolean javaLangBooleanSelected = (dirtyFlags & 0x5L) != 0 ? safeUnbox(enabled) : false;
		// Mask 0x6 matches a change to mSelected or a full invalidate, and that value drives
		// title.
		if ((dirtyFlags & 0x6L) != 0) {
			javaLangBooleanEnabled = safeUnbox(selected);
		}

		if ((dirtyFlags & 0x5L) != 0) {
			this.getCode.setEnabled(javaLangBooleanSelected);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.title.setEnabled(javaLangBooleanEnabled);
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
		// Ids 3 and 5 are the same ones the setters pass to notifyPropertyChanged; a value that is
		// not a Boolean fails the cast with ClassCastException.
		if (3 == variableId) {
			setEnabled((Boolean) variable);
		} else if (5 == variableId) {
			setSelected((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
