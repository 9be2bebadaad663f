/*
 * Holds typed references to the views of a web page screen with two included layouts, web_toolbar
 * and no_net. mapBindings fills a 9-slot array: root 0, two plain frames 1 and 2, the web_toolbar
 * binding 3, the no_net binding 4, and ids 5 to 8. The private constructor hands the slots to the
 * base class, keeps the root and one frame itself, and ends with invalidateAll. The bind methods
 * keep dirtyFlags and forward each call to both included bindings, web_toolbar first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.live.sale.R;

public class WebBinding extends WebBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout root;

  public long dirtyFlags = -1L;

  public final FrameLayout loadingLayer;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view in slot 1 includes web_toolbar, and that layout's binding is stored in slot 3.
    sIncludes.setIncludes(1, new String[]{"web_toolbar"}, new int[]{3}, new int[]{R.layout.web_toolbar});
    // The view in slot 2 includes no_net, and that layout's binding is stored in slot 4.
    sIncludes.setIncludes(2, new String[]{"no_net"}, new int[]{4}, new int[]{R.layout.no_net});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresher, 5);
    sViewsWithIds.put(R.id.webView, 6);
    sViewsWithIds.put(R.id.loading, 7);
    sViewsWithIds.put(R.id.customViewContainer, 8);
  }

  public WebBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private WebBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of local field slots; slot 7 goes into the base class's unstored first
    // frame parameter, slot 8 becomes container and slot 1 becomes loading.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[8]
        , (NoNetBinding) bindings[4]
        , (SmartRefreshLayout) bindings[5]
        , (BaseSplitBinding) bindings[3]
        , (LinearLayout) bindings[1]
        , (WebView) bindings[6]
        );
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.loadingLayer = (FrameLayout) bindings[2];
    this.loadingLayer.setTag(null);
    // loading is the view from slot 1, which has no id, so its mapping tag is cleared here along
    // with the root's and slot 2's.
    this.loading.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Both included bindings run after the flags are cleared, web_toolbar before no_net.
    executeBindingsOn(webToolbar);
    executeBindingsOn(noNet);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Either included binding having pending work makes this binding report pending too.
    if (webToolbar.hasPendingBindings()) {
        return true;
    }
    if (noNet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Two local field slots use bits 0 and 1, so bit 2 is the full-rebind bit: 1L << 2 = 4L.
      dirtyFlags = 4L;
    }
    // Both included bindings are invalidated before the single rebind request.
    webToolbar.invalidateAll();
    noNet.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound, so no field change needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }
}
