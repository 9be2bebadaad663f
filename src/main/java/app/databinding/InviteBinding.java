/*
 * Binds the invite layout and attaches the included invite code layout as a child binding. Two
 * Boolean variables, set directly or through setVariable with ids 8 and 11, each set a bit in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under a lock. Then
 * hintVisible shows or hides backgroundImage and inputEnabled enables hintText, each only when its
 * own bit or the invalidate-all bit is set. The child binding runs last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class InviteBinding extends BaseInviteBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		// INCLUDES puts invite_code at slot 3, inside the root at slot 0. The views at slots 1 and
		// 2 are not in VIEW_IDS; they are found through their binding tags, which the constructor
		// later clears.
		INCLUDES = new ViewDataBinding.IncludedLayouts(12);
		INCLUDES.setIncludes(0, new String[]{"invite_code"}, new int[]{3}, new int[]{R.layout.invite_code});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.back, 4);
		VIEW_IDS.put(R.id.skip, 5);
		VIEW_IDS.put(R.id.inviter, 6);
		VIEW_IDS.put(R.id.inviter_info, 7);
		VIEW_IDS.put(R.id.inviter_avatar, 8);
		VIEW_IDS.put(R.id.inviter_nick, 9);
		VIEW_IDS.put(R.id.hint_layout, 10);
		VIEW_IDS.put(R.id.get_inviter, 11);
	}

	public final FrameLayout rootFrame;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (inviteCodeBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * Bits: 0x2 is hintVisible, 0x4 is inputEnabled and 0x8 is everything; starting at -1 keeps
	 * the binding pending until the first executeBindings.
	 */
	public long dirtyFlags = -1;

	public InviteBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
	}

	// Receives the views resolved from the layout, indexed as in VIEW_IDS and INCLUDES.
	private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (android.widget.ImageView) bindings[4]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[11]
				, (android.widget.LinearLayout) bindings[10]
				, (InviteBaseBinding) bindings[3]
				, (android.widget.EditText) bindings[6]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.LinearLayout) bindings[7]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[2]
				, (android.widget.ImageView) bindings[5]
		);
		this.backgroundImage.setTag(null);
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.hintText.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		// The child is invalidated too, so the first pass also rebinds the invite code views.
		inviteCodeBinding.invalidateAll();
		requestRebind();
	}


	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean hintVisible = this.hintVisible;
		java.lang.Boolean inputEnabled = this.inputEnabled;
		boolean hintVisibleBoolean = false;
		int hintVisibleBackgroundImageAndroidViewVISIBLEBackgroundImageAndroidViewGONE = 0;
		boolean inputEnabled1 = false;

		// Mask 0xa covers a hintVisible change or a full invalidate. For example,
		// setHintVisible(null) sets 0x2, safeUnbox gives false and backgroundImage becomes GONE;
		// with true it becomes VISIBLE.
		if ((dirtyFlags & 0xaL) != 0) {


			// read hintVisible
			hintVisibleBoolean = ViewDataBinding.safeUnbox(hintVisible);
			if ((dirtyFlags & 0xaL) != 0) {
				if (hintVisibleBoolean) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}


			// read hintVisible ? View.VISIBLE : View.GONE
			hintVisibleBackgroundImageAndroidViewVISIBLEBackgroundImageAndroidViewGONE = ((hintVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// Mask 0xc covers an inputEnabled change or a full invalidate, so a change to hintVisible
		// alone leaves hintText untouched.
		if ((dirtyFlags & 0xcL) != 0) {


			// read inputEnabled
			inputEnabled1 = ViewDataBinding.safeUnbox(inputEnabled);
		}
		if ((dirtyFlags & 0xaL) != 0) {

			this.backgroundImage.setVisibility(hintVisibleBackgroundImageAndroidViewVISIBLEBackgroundImageAndroidViewGONE);
		}
		if ((dirtyFlags & 0xcL) != 0) {

			this.hintText.setEnabled(inputEnabled1);
		}
		// executeBindingsOn childDataBinding
		executeBindingsOn(inviteCodeBinding);
	}

	@Override
	public void setInputEnabled(java.lang.Boolean inputEnabled) {
		this.inputEnabled = inputEnabled;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		super.notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void setHintVisible(java.lang.Boolean hintVisible) {
		this.hintVisible = hintVisible;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		super.notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is bound, so no field change needs a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 8 and 11 match those the setters pass to notifyPropertyChanged; any other id returns
		// false.
		if (8 == variableId) {
			setInputEnabled((Boolean) variable);
		} else if (11 == variableId) {
			setHintVisible((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
