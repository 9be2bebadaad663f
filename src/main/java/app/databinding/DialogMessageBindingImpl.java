package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class DialogMessageBindingImpl extends DialogMessageBinding  {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so there are 3 slots: 0 for the root layout, and 1 and 2 for the views
        // found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg, 1);
        sViewsWithIds.put(R.id.ok, 2);
    }
    public final LinearLayout mboundView0;

    public DialogMessageBindingImpl(m.j.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogMessageBindingImpl(m.j.f bindingComponent, View root, Object[] bindings) {
        // 0 local fields because there are no included bindings.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(m.j.m.a.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value makes d() report
                // pending work.
                mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        // There is nothing to bind, so a() only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
