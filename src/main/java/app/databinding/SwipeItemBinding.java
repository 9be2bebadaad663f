/*
 * Holds the view references of a swipeable item row: product image and name, several price and
 * profit texts, shop and sales texts, a checkbox, a cancel text and left and right views inside a
 * SwipeLayout. Subclasses resolve the views from the inflated layout and pass them in; the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {

	public final TextView cancel;
	public final ImageView checkbox;
	public final TextView coupon;
	public final ImageView goodsImage;
	public final TextView name;
	public final TextView oriPrice;
	public final View pLeft;
	public final View pRight;
	public final ImageView platformIcon;
	public final TextView price;
	public final TextView profitPrice;
	public final TextView profitRate;
	public final ImageView shipFree;
	public final TextView shop;
	public final TextView sold;
	public final SwipeLayout swiper;

	public SwipeItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView cancel, ImageView checkbox,
			TextView coupon, ImageView goodsImage, TextView name,
			TextView oriPrice, View pLeft, View pRight,
			ImageView platformIcon, TextView price, TextView profitPrice,
			TextView profitRate, ImageView shipFree, TextView shop,
			TextView sold, SwipeLayout swipeLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancel = cancel;
		this.checkbox = checkbox;
		this.coupon = coupon;
		this.goodsImage = goodsImage;
		this.name = name;
		this.oriPrice = oriPrice;
		this.pLeft = pLeft;
		this.pRight = pRight;
		this.platformIcon = platformIcon;
		this.price = price;
		this.profitPrice = profitPrice;
		this.profitRate = profitRate;
		this.shipFree = shipFree;
		this.shop = shop;
		this.sold = sold;
		// The root SwipeLayout parameter is stored as swiper, which CartItemBinding uses to clear
		// the root tag.
		this.swiper = swipeLayout;
	}
}
