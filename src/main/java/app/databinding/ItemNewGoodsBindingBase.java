package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_new_goods row binding. The views are named after their ids, except the platform
 * icon, which the adapter calls platformIcon; the parameters follow the ids in alphabetical order,
 * as ItemNewGoodsBinding passes them.
 */
public abstract class ItemNewGoodsBindingBase extends ViewDataBinding {
    public final TextView coupon;
    public final ImageView goodsImage;
    public final TextView grass;
    public final ImageView grassIcon;
    public final TextView name;
    public final ImageView platformIcon;
    public final TextView price;
    public final TextView profitPrice;
    public final TextView profitRate;
    public final TextView sold;

    public ItemNewGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coupon, ImageView goodsImage, TextView grass, ImageView grassIcon,
        TextView name, ImageView platformIcon, TextView price, TextView profitPrice,
        TextView profitRate, TextView sold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coupon = coupon;
        this.goodsImage = goodsImage;
        this.grass = grass;
        this.grassIcon = grassIcon;
        this.name = name;
        this.platformIcon = platformIcon;
        this.price = price;
        this.profitPrice = profitPrice;
        this.profitRate = profitRate;
        this.sold = sold;
    }
}
