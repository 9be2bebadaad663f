/*
 * Abstract base that holds the share layout's views and included bindings as public final fields,
 * plus the mutable visible variable. The constructor assigns each field from the subclass's casts
 * and registers noNet and toolbar with setContainedBinding. setVisible is abstract, so the
 * subclass can raise its dirty bit and schedule the rebind that applies the value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SharePosterBindingBase extends ViewDataBinding {
    /**
     * May be null; executeBindings treats null as false and hides tipLayout and hint. Set it
     * through setVisible, because writing the field directly raises no dirty bit and schedules no
     * rebind, so the views would keep their old state.
     */
    public Boolean visible;

    public Boolean isVisible() {
        return visible;
    }
    @NonNull
    public final LinearLayout canvas;
    @NonNull
    public final TextView canvasCoupon;
    @NonNull
    public final ImageView canvasImage;
    @NonNull
    public final ImageView canvasLogo;
    @NonNull
    public final ImageView canvasPlatform;
    @NonNull
    public final ImageView canvasQrcode;
    @NonNull
    public final TextView canvasTitle;
    @NonNull
    public final TextView code;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final NoNetBindingBase noNet;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final TextView oriPrice;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView salePrice;
    @NonNull
    public final TextView shareImage;
    @NonNull
    public final TextView shareText;
    /**
     * Filled from the constructor's tip argument. Its visibility follows visible.
     */
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView title;
    /**
     * Included toolbar binding; the subclass forwards invalidation, pending checks and rebinding
     * to it.
     */
    @NonNull
    public final TitleBarBinding toolbar;
    @NonNull
    public final LinearLayout videoContainer;

    public abstract void setVisible(Boolean visible);

    public SharePosterBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout canvas, @NonNull TextView couponCanvas, @NonNull ImageView canvasImage, @NonNull ImageView canvasLogo, @NonNull ImageView canvasPlatform, @NonNull ImageView canvasQrcode, @NonNull TextView canvasTitle, @NonNull TextView code, @NonNull LinearLayout content, @NonNull NoNetBindingBase noNet, @NonNull LinearLayout image, @NonNull TextView oriPrice, @NonNull TextView price, @NonNull TextView salePrice, @NonNull TextView shareImage, @NonNull TextView shareText, @NonNull TextView tip, @NonNull TextView title, @NonNull TitleBarBinding toolbar, @NonNull LinearLayout video) {
        super(bindingComponent, root, localFieldCount);
        this.canvas = canvas;
        this.canvasCoupon = couponCanvas;
        this.canvasImage = canvasImage;
        this.canvasLogo = canvasLogo;
        this.canvasPlatform = canvasPlatform;
        this.canvasQrcode = canvasQrcode;
        this.canvasTitle = canvasTitle;
        this.code = code;
        this.content = content;
        this.noNet = noNet;
        // mark this binding as the container of the included one
        ViewDataBinding containedNoNet = this.noNet;
        // Registration is skipped if the include slot came back null.
        if (containedNoNet != null) {
            setContainedBinding(containedNoNet);
        }
        this.imageContainer = image;
        this.oriPrice = oriPrice;
        this.price = price;
        this.salePrice = salePrice;
        this.shareImage = shareImage;
        this.shareText = shareText;
        this.hint = tip;
        this.title = title;
        this.toolbar = toolbar;
        ViewDataBinding containedToolbar = this.toolbar;
        if (containedToolbar != null) {
            // Same rule for the toolbar include.
            setContainedBinding(containedToolbar);
        }
        this.videoContainer = video;
    }
}
