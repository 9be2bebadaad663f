package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.webview.CustomWebView;
import com.teldalix.live.sale.R;

/**
 * Web page binding with two includes and no bound variables. a() clears the flags and then calls
 * b() on both children.
 */
public class WebPageBinding extends WebPageBindingBase {
    public final FrameLayout frameEnd;
    public final FrameLayout frameStart;

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.c(9);
        // Includes sit under slots 1 and 2. Slot 3 must stay a BaseSplitBinding cast and slot 4 a
        // NoNetBindingBase cast.
        sIncludes.a(1, new String[]{"web_toolbar"}, new int[]{3}, new int[]{R.layout.web_toolbar});
        sIncludes.a(2, new String[]{"no_net"}, new int[]{4}, new int[]{R.layout.no_net});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresher, 5);
        VIEW_IDS.put(R.id.webView, 6);
        VIEW_IDS.put(R.id.progress_bar, 7);
        VIEW_IDS.put(R.id.customViewContainer, 8);
    }

    public WebPageBinding(m.j.f bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.a(bindingComponent, root, 9, sIncludes, VIEW_IDS);
        super(bindingComponent, root, 2, (FrameLayout) bindings[8], (NoNetBindingBase) bindings[4], (ProgressBar) bindings[7], (SmartRefreshLayout) bindings[5], (BaseSplitBinding) bindings[3], (LinearLayout) bindings[1], (CustomWebView) bindings[6]);
        this.mDirtyFlags = -1;
        this.frameStart = (FrameLayout) bindings[0];
        this.frameStart.setTag(null);
        this.frameEnd = (FrameLayout) bindings[2];
        this.frameEnd.setTag(null);
        this.container.setTag(null);
        root.setTag(m.j.m.a.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            // Bit 4 is the only bit set here; no code in this class tests individual bits.
            this.mDirtyFlags = 4;
        }
        this.toolbar.e();
        this.noNet.e();
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This stays true while either child has nonzero flags, even after this binding's own
        // flags are cleared.
        if (this.toolbar.d()) {
            return true;
        }
        if (this.noNet.d()) {
            return true;
        }
        return false;
    }

    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.toolbar.b();
        this.noNet.b();
    }
}
