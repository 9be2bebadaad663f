/*
 * Holds the views of one goods item. Image views show the goods, the platform and ship-free marks;
 * text views show name, shop, sold count, original and current price, coupon, profit rate and
 * profit price. Nothing is contained or bound here; the constructor only stores the views that
 * ItemGoodsBindingImpl casts from its slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGoodsBinding extends ViewDataBinding {
    public final TextView coupon;
    public final ImageView goodsImage;
    public final TextView nameText;
    public final TextView oriPrice;
    public final ImageView platformImage;
    public final TextView priceText;
    public final TextView profitPriceText;
    public final TextView profitRateText;
    public final ImageView shipFreeImage;
    public final TextView shopText;
    public final TextView soldText;
    public ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView couponText, ImageView goodsImage, TextView nameText, TextView oriPriceText,
        ImageView platformImage, TextView priceText, TextView profitPriceText,
        TextView profitRateText, ImageView shipFreeImage, TextView shopText, TextView soldText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coupon = couponText;
        this.goodsImage = goodsImage;
        this.nameText = nameText;
        this.oriPrice = oriPriceText;
        this.platformImage = platformImage;
        this.priceText = priceText;
        this.profitPriceText = profitPriceText;
        this.profitRateText = profitRateText;
        this.shipFreeImage = shipFreeImage;
        this.shopText = shopText;
        this.soldText = soldText;
    }
}
