package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PosterCardBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView posterImage;

    /**
     * item and select are accepted but not kept. Only play and posterImage stay reachable as
     * fields.
     */
    public PosterCardBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , RelativeLayout item
            , ImageView playButton
            , ImageView posterImage
            , ImageView select
    ) {
        super(bindingComponent, root, localFieldCount);
        this.play = playButton;
        this.posterImage = posterImage;
    }
}
