package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * No-network binding with no bound variables and no id map; the layout has only slot 0, the root.
 */
public class NoNetBinding extends NoNetBindingBase {
    public static final ViewDataBinding.c INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    public long mDirtyFlags;

    public NoNetBinding(m.j.f bindingComponent, View root) {
        // Slot count 1 matches that single root slot; only element 0 of the array is used.
        super(bindingComponent, root, 0, (LinearLayout) ViewDataBinding.a(bindingComponent, root, 1, INCLUDES, VIEW_IDS)[0]);
        this.mDirtyFlags = -1;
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
