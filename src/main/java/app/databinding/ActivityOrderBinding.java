/*
 * Keeps typed references to an order screen's views: close and status icons, a back area, a
 * scrolling content area with a title and a goods container, a footer with text, and three
 * included layouts. The includes are a pay-result binding, a no-network panel and the common
 * toolbar. The constructor stores each view and registers each non-null include as a contained
 * binding, so a rebind that an include requests is routed through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final FrameLayout backLayout;
    public final ImageView statusIcon;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final LinearLayout goodsContainer;
    public final BasePayResultBinding toolbarInclude;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final NoNetBinding noNet;
    public final ScrollView scrollView;
    public final TitleBarBinding commonToolbar;
    public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIcon, FrameLayout backLayout, ImageView statusIcon,
        LinearLayout contentLayout, TextView titleText, LinearLayout bottomLayout,
        BasePayResultBinding toolbarInclude, LinearLayout footerLayout, TextView footerText,
        NoNetBinding noNet, ScrollView scrollView, TitleBarBinding commonToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.backLayout = backLayout;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        // goodsContainer is filled from the bottomLayout argument, which sits between titleText
        // and toolbarInclude in the parameter list.
        this.goodsContainer = bottomLayout;
        this.toolbarInclude = toolbarInclude;
        ViewDataBinding toolbarIncludeBinding = this.toolbarInclude;
        // A null include is stored as null and not registered.
        if (toolbarIncludeBinding != null) {
            setContainedBinding(toolbarIncludeBinding);
        }
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.noNet = noNet;
        ViewDataBinding noNetBinding = this.noNet;
        if (noNetBinding != null) {
            setContainedBinding(noNetBinding);
        }
        this.scrollView = scrollView;
        this.commonToolbar = commonToolbar;
        ViewDataBinding toolbarBinding = this.commonToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
    }
}
