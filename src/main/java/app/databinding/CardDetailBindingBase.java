/*
 * Holds the views of a card detail layout as public final fields for a generated binding subclass.
 * It registers the included title bar binding as a child, so the library rebinds it together with
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView after;
    @NonNull
    public final TextView auth;
    @NonNull
    public final CardView before;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TitleBarBinding toolbar;

    public CardDetailBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , CardView cardTop
            , TextView titleText
            , CardView cardBottom
            , TextView footerText
            , TextView subtitleText
            , TextView badgeText
            , TextView tagText
            , TitleBarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // Field names differ from parameter names: after gets cardTop, before gets cardBottom and
        // auth gets titleText, while footerText, badgeText and tagText are accepted but not kept.
        this.after = cardTop;
        this.auth = titleText;
        this.before = cardBottom;
        this.hint = subtitleText;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
    }
}
