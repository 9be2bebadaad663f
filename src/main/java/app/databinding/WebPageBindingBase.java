/*
 * Abstract base that holds the web page's views and its two included bindings as public final
 * fields, assigned once by the constructor. noNet and toolbar are registered with
 * setContainedBinding as they are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.webview.CustomWebView;

public abstract class WebPageBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout customViewContainer;
    @NonNull
    public final NoNetBindingBase noNet;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refresher;
    /**
     * Included toolbar binding; the subclass forwards invalidation, pending checks and rebinding
     * to it.
     */
    @NonNull
    public final BaseSplitBinding toolbar;
    /**
     * The LinearLayout that holds the toolbar include, which is slot 1 in the subclass.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomWebView webView;

    public WebPageBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull FrameLayout customView, @NonNull NoNetBindingBase no, @NonNull ProgressBar progress, @NonNull SmartRefreshLayout refresh, @NonNull BaseSplitBinding toolbar, @NonNull LinearLayout container, @NonNull CustomWebView web) {
        super(bindingComponent, root, localFieldCount);
        this.customViewContainer = customView;
        this.noNet = no;
        // mark this binding as the container of the included one
        ViewDataBinding containedNoNet = this.noNet;
        // Skips registration when the include slot is null.
        if (containedNoNet != null) {
            setContainedBinding(containedNoNet);
        }
        this.progressBar = progress;
        this.refresher = refresh;
        this.toolbar = toolbar;
        ViewDataBinding containedToolbar = this.toolbar;
        if (containedToolbar != null) {
            // Same rule for the toolbar include.
            setContainedBinding(containedToolbar);
        }
        this.container = container;
        this.webView = web;
    }
}
