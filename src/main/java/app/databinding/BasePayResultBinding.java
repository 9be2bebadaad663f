/*
 * Holds the pay-result layout's two images and three text views. It declares no variables, so a
 * subclass only supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasePayResultBinding extends ViewDataBinding {
    public final android.widget.ImageView done;
    public final android.widget.ImageView gif;
    public final android.widget.TextView hintText;
    public final android.widget.TextView result;
    public final android.widget.TextView statusText;

    /**
     * Parameter names differ from the fields: doneIcon is stored as done, gifImage as gif and
     * resultText as result.
     */
    public BasePayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView doneIcon
        , android.widget.ImageView gifImage
        , android.widget.TextView hintText
        , android.widget.TextView resultText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = doneIcon;
        this.gif = gifImage;
        this.hintText = hintText;
        this.result = resultText;
        this.statusText = statusText;
    }
}
