package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsCardBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView darenText;
    @NonNull
    public final TextView earnText;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView grassText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView platformIcon;
    @NonNull
    public final TextView priceText;

    /**
     * All seven views are stored. Five are TextViews, so a swapped argument compiles and shows
     * text in the wrong place.
     */
    public GoodsCardBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , TextView darenText
            , TextView earnText
            , ImageView goodsImage
            , TextView grassText
            , TextView nameText
            , ImageView platformIcon
            , TextView priceText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.darenText = darenText;
        this.earnText = earnText;
        this.goodsImage = goodsImage;
        this.grassText = grassText;
        this.nameText = nameText;
        this.platformIcon = platformIcon;
        this.priceText = priceText;
    }
}
