package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

/**
 * Empty-state binding with no bound variables. Its root is the base class's root field, so there
 * is no separate root field here.
 */
public class NoDataBinding extends NoDataBindingBase {
    public static final ViewDataBinding.c INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.no_data_img, 1);
        VIEW_IDS.put(R.id.no_data_txt, 2);
    }

    public NoDataBinding(m.j.f bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.a(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // root was already assigned from slot 0 by the base constructor, which must run before
        // this line.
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
