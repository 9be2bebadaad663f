package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cardTop;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * footerText, badgeText and tagText are accepted but not stored. cardTop and cardBottom share
     * a type, as do the TextViews, so the argument order decides which view each field holds.
     */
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
        this.cardTop = cardTop;
        this.titleText = titleText;
        this.cardBottom = cardBottom;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        // Sets the toolbar binding's j field to this binding. A null toolbar skips this step.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
    }
}
