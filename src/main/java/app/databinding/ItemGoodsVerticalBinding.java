package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the item_goods_vertical tile binding. The views are named after their ids, except the
 * platform icon, which the adapters call platformIcon; the parameters follow the ids in
 * alphabetical order, as GoodsItemBinding passes them.
 */
public abstract class ItemGoodsVerticalBinding extends ViewDataBinding {
    public final TextView coupon;
    public final ImageView goodsImage;
    public final TextView name;
    public final TextView oriPrice;
    public final ImageView platformIcon;
    public final TextView price;
    public final TextView profitPrice;
    public final TextView profitRate;
    public final TextView sold;

    public ItemGoodsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coupon, ImageView goodsImage, TextView name, TextView oriPrice,
        ImageView platformIcon, TextView price, TextView profitPrice, TextView profitRate,
        TextView sold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coupon = coupon;
        this.goodsImage = goodsImage;
        this.name = name;
        this.oriPrice = oriPrice;
        this.platformIcon = platformIcon;
        this.price = price;
        this.profitPrice = profitPrice;
        this.profitRate = profitRate;
        this.sold = sold;
    }
}
