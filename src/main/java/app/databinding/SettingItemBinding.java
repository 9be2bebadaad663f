/*
 * Holds the views of one settings row: icon, title, hint, description, arrow image and a bottom
 * line view. AccountFragmentBinding and IncludeListBinding use it as their included row type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    /**
     * Typed as a plain View, so only general View calls such as setVisibility work without a cast.
     */
    public final View bottomLine;
    public final TextView descText;
    public final TextView hintText;
    public final ImageView iconImage;
    public final TextView titleText;
    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage, View bottomLine, TextView descText, TextView hintText,
        ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.bottomLine = bottomLine;
        this.descText = descText;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
