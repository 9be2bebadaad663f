/*
 * Holds the views of a price setting layout for a data binding subclass, which resolves them from
 * the layout and passes them in a fixed order. The views are the low and high price inputs, the
 * price10 to priceMax and profit20 to profit50 text views, a profit input, the audit, coupon,
 * reset and save buttons, and a loading frame. The class declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.MyScrollView;

public abstract class BasePriceSettingBinding extends ViewDataBinding
{
	public final TextView audit;
	public final TextView coupon;
	public final FrameLayout loading;
	public final TextView price10;
	public final TextView price100;
	public final TextView price50;
	public final EditText priceHigh;
	public final EditText priceLow;
	public final TextView priceMax;
	public final TextView profit20;
	public final TextView profit30;
	public final TextView profit40;
	public final TextView profit50;
	public final EditText profitInput;
	public final TextView resetButton;
	public final TextView saveButton;

	/**
	 * Parameter order matters because the subclass passes views by position: price100 comes before
	 * price50 here, and auditButton and couponButton are stored as audit and coupon.
	 */
	public BasePriceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView auditButton
			, TextView couponButton
			, FrameLayout loading
			, TextView price10
			, TextView price100
			, TextView price50
			, EditText priceHigh
			, EditText priceLow
			, TextView priceMax
			, TextView profit20
			, TextView profit30
			, TextView profit40
			, TextView profit50
			, EditText profitInput
			, TextView resetButton
			, TextView saveButton
			, MyScrollView scrollView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.audit = auditButton;
		this.coupon = couponButton;
		// The parameter named loading is stored under the same name.
		this.loading = loading;
		this.price10 = price10;
		this.price100 = price100;
		this.price50 = price50;
		this.priceHigh = priceHigh;
		this.priceLow = priceLow;
		this.priceMax = priceMax;
		this.profit20 = profit20;
		this.profit30 = profit30;
		this.profit40 = profit40;
		this.profit50 = profit50;
		this.profitInput = profitInput;
		this.resetButton = resetButton;
		this.saveButton = saveButton;
	}
}
