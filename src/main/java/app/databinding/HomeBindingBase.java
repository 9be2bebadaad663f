/*
 * Holds the views of a home screen layout as public final fields: a banner pager with its
 * indicator and parent frame, a bottom frame, and menu layouts and icons. The constructor takes
 * fifteen views but stores only twelve. Each field receives the view at its matching parameter
 * position, so a subclass has to pass them in exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.AutoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeBindingBase extends ViewDataBinding {

    @NonNull
    public final AutoScrollViewPager banner;
    @NonNull
    public final MagicIndicator bannerIndicator;
    @NonNull
    public final FrameLayout bannerParent;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView menuIconOne;
    @NonNull
    public final LinearLayout goods;
    @NonNull
    public final LinearLayout menuLayoutTwo;
    @NonNull
    public final ImageView menuIconTwo;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout mode2;
    @NonNull
    public final LinearLayout newLayout;
    @NonNull
    public final ImageView menuIconThree;

    /**
     * menuTextOne, menuTextTwo and menuSpacer are accepted but not kept in any field.
     */
    public HomeBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , TextView menuTextOne
            , TextView menuTextTwo
            , AutoScrollViewPager bannerPager
            , MagicIndicator indicator
            , FrameLayout topFrame
            , FrameLayout bottomFrame
            , ImageView menuIconOne
            , LinearLayout menuLayoutOne
            , LinearLayout menuLayoutTwo
            , ImageView menuIconTwo
            , View divider
            , LinearLayout menuSpacer
            , LinearLayout menuLayoutThree
            , LinearLayout menuLayoutFour
            , ImageView menuIconThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = bannerPager;
        this.bannerIndicator = indicator;
        this.bannerParent = topFrame;
        this.bottomFrame = bottomFrame;
        this.menuIconOne = menuIconOne;
        // Several fields are named unlike their parameters: goods gets menuLayoutOne, line gets
        // divider, mode2 gets menuLayoutThree, newLayout gets menuLayoutFour and bannerParent gets
        // topFrame.
        this.goods = menuLayoutOne;
        this.menuLayoutTwo = menuLayoutTwo;
        this.menuIconTwo = menuIconTwo;
        this.line = divider;
        this.mode2 = menuLayoutThree;
        this.newLayout = menuLayoutFour;
        this.menuIconThree = menuIconThree;
    }
}
