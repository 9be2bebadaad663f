/*
 * Binds the form layout. The constructor maps the inflated view tree into slot-indexed views, then
 * invalidateAll marks everything dirty and asks for a rebind. Two Boolean variables, set directly
 * or through setVariable with ids 3 and 4, each set one bit in dirtyFlags. executeBindings takes
 * and clears those bits under a lock, applies only the affected enabled states, and then runs the
 * included toolbar binding. hasPendingBindings counts both this binding's bits and the toolbar's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class CardFormBinding extends BaseCardFormBinding {

	/**
	 * INCLUDES places the common_toolbar layout at slot 3, inside the root at slot 0; VIEW_IDS
	 * gives every other id'd view its slot in the 18-entry bindings array.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(18);
		INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{3}, new int[]{R.layout.common_toolbar});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.form, 4);
		VIEW_IDS.put(R.id.name, 5);
		VIEW_IDS.put(R.id.card, 6);
		VIEW_IDS.put(R.id.bank_name, 7);
		VIEW_IDS.put(R.id.bottom_line, 8);
		VIEW_IDS.put(R.id.code, 9);
		VIEW_IDS.put(R.id.id, 10);
		VIEW_IDS.put(R.id.bg_front, 11);
		VIEW_IDS.put(R.id.id_front, 12);
		VIEW_IDS.put(R.id.bg_back, 13);
		VIEW_IDS.put(R.id.id_back, 14);
		VIEW_IDS.put(R.id.done, 15);
		VIEW_IDS.put(R.id.gif, 16);
		VIEW_IDS.put(R.id.finish, 17);
	}

	public final LinearLayout rootLayout;

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	/**
	 * Bit use: 0x2 is the primary flag, 0x4 the secondary flag and 0x8 everything. The field
	 * starts at -1, so the binding reads as pending until the first executeBindings clears it.
	 */
	public long dirtyFlags = -1;

	public CardFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
	}

	// Receives the views resolved from the layout, indexed as in VIEW_IDS and INCLUDES.
	private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (android.widget.EditText) bindings[7]
				, (android.widget.ImageView) bindings[13]
				, (android.widget.ImageView) bindings[11]
				, (android.view.View) bindings[8]
				, (android.widget.EditText) bindings[6]
				, (android.widget.EditText) bindings[9]
				, (android.widget.LinearLayout) bindings[15]
				, (android.widget.TextView) bindings[17]
				, (android.widget.ScrollView) bindings[4]
				, (android.widget.TextView) bindings[1]
				, (com.airbnb.lottie.LottieAnimationView) bindings[16]
				, (android.widget.EditText) bindings[10]
				, (android.widget.ImageView) bindings[14]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.EditText) bindings[5]
				, (android.widget.TextView) bindings[2]
				, (TitleBarBinding) bindings[3]
		);
		// Clearing the tags on the bound views and the root drops the markers used during mapping,
		// and tagging root with this binding lets it be found from its view.
		this.getCode.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleLabel.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		toolbarBinding.invalidateAll();
		requestRebind();
	}


	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Boolean primaryEnabled = this.mPrimaryEnabled;
		java.lang.Boolean secondEnabled = this.secondEnabled;
		boolean primaryEnabled1 = false;
		boolean secondEnabled1 = false;

		// Mask 0xa is 0x2 or 0x8, so this runs after setPrimaryEnabled or invalidateAll. After
		// only setPrimaryEnabled(true), the snapshot is 0x2, so getCode is enabled, and
		// titleLabel, checked with 0xc, is left as it is. safeUnbox turns a null Boolean into
		// false.
		if ((dirtyFlags & 0xaL) != 0) {


			// read primaryEnabled
			primaryEnabled1 = ViewDataBinding.safeUnbox(primaryEnabled);
		}
		if ((dirtyFlags & 0xcL) != 0) {


			// read secondEnabled
			secondEnabled1 = ViewDataBinding.safeUnbox(secondEnabled);
		}
		if ((dirtyFlags & 0xaL) != 0) {

			this.getCode.setEnabled(primaryEnabled1);
		}
		if ((dirtyFlags & 0xcL) != 0) {

			this.titleLabel.setEnabled(secondEnabled1);
		}
		// executeBindingsOn childDataBinding
		executeBindingsOn(toolbarBinding);
	}

	@Override
	public void setPrimaryEnabled(java.lang.Boolean primaryEnabled) {
		this.mPrimaryEnabled = primaryEnabled;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		super.notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setSecondaryEnabled(java.lang.Boolean secondEnabled) {
		this.secondEnabled = secondEnabled;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		super.notifyPropertyChanged(4);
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
		// Any other id returns false, telling the caller the variable does not belong to this
		// layout.
		if (3 == variableId) {
			setPrimaryEnabled((Boolean) variable);
		} else if (4 == variableId) {
			setSecondaryEnabled((Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
