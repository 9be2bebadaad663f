/*
 * Binds a web page layout with a root FrameLayout, a LinearLayout that includes web_toolbar, a
 * second FrameLayout that includes no_net, a refresh layout, a web view, a progress bar and a
 * container for custom views. No variables are bound, so the single dirty bit only tracks
 * requested rebinds. Invalidation, pending checks and rebinding are forwarded to the toolbar and
 * noNet includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.webview.CustomWebView;
import com.teldalix.live.sale.R;

public class WebPageBinding extends WebPageBindingBase {
    public final FrameLayout frameEnd;
    public final FrameLayout frameStart;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // Slot 1, the container, includes web_toolbar at slot 3, and slot 2 includes no_net at
        // slot 4. The ids fill slots 5 to 8, and slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"web_toolbar"}, new int[]{3}, new int[]{R.layout.web_toolbar});
        sIncludes.setIncludes(2, new String[]{"no_net"}, new int[]{4}, new int[]{R.layout.no_net});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresher, 5);
        VIEW_IDS.put(R.id.webView, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
        VIEW_IDS.put(R.id.customViewContainer, 8);
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, VIEW_IDS));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar include is cast to BaseSplitBinding, so the web_toolbar binding must be of
        // that type or construction fails with ClassCastException.
        super(bindingComponent, root, 2, (FrameLayout) bindings[8], (NoNetBindingBase) bindings[4], (ProgressBar) bindings[7], (SmartRefreshLayout) bindings[5], (BaseSplitBinding) bindings[3], (LinearLayout) bindings[1], (CustomWebView) bindings[6]);
        this.mDirtyFlags = -1;
        this.frameStart = (FrameLayout) bindings[0];
        this.frameStart.setTag(null);
        this.frameEnd = (FrameLayout) bindings[2];
        this.frameEnd.setTag(null);
        // container was set by the base constructor, which has already run.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is this binding's only flag. Both includes are invalidated as well, so they
            // rebind together with it.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.noNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views of this layout are bound, so only the flag is cleared before the includes
            // run their own bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.noNet);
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
