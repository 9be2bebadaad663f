/*
 * Base type for a web page layout with a refresh layout, a WebView, a loading view and two
 * included layouts. The constructor stores the views and registers both included bindings as
 * contained.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WebBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final NoNetBinding noNet;

  public final SmartRefreshLayout refresher;

  public final BaseSplitBinding webToolbar;

  public final LinearLayout loading;

  public final WebView webView;

  /**
   * The first frame parameter is not stored; container, noNet and the rest are stored in that
   * order.
   */
  public WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, FrameLayout container, NoNetBinding noNet,
      SmartRefreshLayout refresher, BaseSplitBinding webToolbar, LinearLayout loading,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noNet = noNet;
    // the included bindings are contained in this one
    if (this.noNet != null) {
      // Each included binding is only registered as contained when it is non-null, so its rebind
      // requests can run through this binding.
      setContainedBinding(this.noNet);
    }
    this.refresher = refresher;
    this.webToolbar = webToolbar;
    if (this.webToolbar != null) {
      setContainedBinding(this.webToolbar);
    }
    this.loading = loading;
    this.webView = webView;
  }
}
