/*
 * Binds the price setting layout, which has no variables and no included layouts. The constructor
 * maps seventeen views plus the root into eighteen slots and passes the views to the superclass in
 * its parameter order. It then tags the root and invalidates. executeBindings only clears
 * dirtyFlags, because there are no view values to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class PriceSettingBinding extends BasePriceSettingBinding  {


	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;

	static {
		// VIEW_IDS gives every view its slot, from scroll_view at 1 to loading at 17, and the root
		// frame takes slot 0.
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.scroll_view, 1);
		VIEW_IDS.put(R.id.price_low, 2);
		VIEW_IDS.put(R.id.price_high, 3);
		VIEW_IDS.put(R.id.price10, 4);
		VIEW_IDS.put(R.id.price50, 5);
		VIEW_IDS.put(R.id.price100, 6);
		VIEW_IDS.put(R.id.price_max, 7);
		VIEW_IDS.put(R.id.profit_input, 8);
		VIEW_IDS.put(R.id.profit20, 9);
		VIEW_IDS.put(R.id.profit30, 10);
		VIEW_IDS.put(R.id.profit40, 11);
		VIEW_IDS.put(R.id.profit50, 12);
		VIEW_IDS.put(R.id.audit, 13);
		VIEW_IDS.put(R.id.coupon, 14);
		VIEW_IDS.put(R.id.reset, 15);
		VIEW_IDS.put(R.id.save, 16);
		VIEW_IDS.put(R.id.loading, 17);
	}

	public final FrameLayout rootFrame;
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (dirtyFlags != 0L) {
					return true;
				}
		}
		return false;
	}
	/**
	 * Starts at -1, so the binding is pending until executeBindings first runs; invalidateAll then
	 * uses 0x1.
	 */
	public long dirtyFlags = -1;

	public PriceSettingBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
	}

	// Receives the views resolved from the layout, indexed as in VIEW_IDS.
	private PriceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order, not the slot order. For example, price100 is
		// bindings[6] and comes before price50 at bindings[5], and loading at slot 17 is passed
		// third. Swapping two casts of the same type would compile but wire the wrong view.
		super(bindingComponent, root, 0
		, (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.teldalix.app.android.view.MyScrollView) bindings[1]
        );
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
        // Tagging root with this binding lets the binding be retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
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
