/*
 * Keeps the seven child views of a goods card as public final fields. Each is assigned once in the
 * constructor from the views the generated subclass pulls out of its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsCardBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView daren;
    @NonNull
    public final TextView earn;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView grass;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView platformIcon;
    @NonNull
    public final TextView price;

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
        this.daren = darenText;
        this.earn = earnText;
        this.goodsImage = goodsImage;
        this.grass = grassText;
        this.name = nameText;
        // platformIcon holds the view the subclass maps from R.id.platform; the text fields drop
        // the Text suffix of their parameters.
        this.platformIcon = platformIcon;
        this.price = priceText;
    }
}
