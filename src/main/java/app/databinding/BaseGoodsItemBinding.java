/*
 * Holds five views of a goods row, handed in by a data binding subclass through the constructor
 * and exposed as final fields, with no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGoodsItemBinding extends ViewDataBinding
{
	public final TextView titleText;
	public final View separatorView;
	public final ImageView iconImage;
	public final TextView valueText;
	public final TextView subtitleText;

	/**
	 * Each argument is stored under the field of the same name, so the subclass must pass views in
	 * this order.
	 */
	public BaseGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleText, View separatorView, ImageView iconImage, TextView valueText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.separatorView = separatorView;
		this.iconImage = iconImage;
		this.valueText = valueText;
		this.subtitleText = subtitleText;
	}
}
