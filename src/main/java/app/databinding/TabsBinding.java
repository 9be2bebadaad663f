package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

/**
 * Binding for a layout with four tab views. VIEW_IDS gives them slots 1 to 4, and slot 0 is the
 * root, so the slot count passed below is 5.
 */
public class TabsBinding extends MainTabBinding {
    public static final ViewDataBinding.c INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tab1, 1);
        VIEW_IDS.put(R.id.tab2, 2);
        VIEW_IDS.put(R.id.tab3, 3);
        VIEW_IDS.put(R.id.tab4, 4);
    }

    public TabsBinding(m.j.f bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.a(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
        // -1 sets every bit; e() below replaces it with 1.
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(m.j.m.a.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }

    @Override
    public boolean d() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
