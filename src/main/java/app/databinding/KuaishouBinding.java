package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class KuaishouBinding extends KuaishouBaseBinding {
  public static final ViewDataBinding.c sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  public long dirtyFlags = -1L;

  static {
    // There are no includes. The 3 slots cover the root at 0 and the two ID'd views at 1 and 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ks_link, 1);
    sViewsWithIds.put(R.id.ks_label, 2);
  }

  public KuaishouBinding(m.j.f bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private KuaishouBinding(m.j.f bindingComponent, View root,
      Object[] bindings) {
    // label gets bindings[2] and input gets bindings[1]. The order follows the base signature, not
    // the slot numbers.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(m.j.m.a.dataBinding, this);
    e();
  }

  @Override
  public void a() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void e() {
    synchronized(this) {
      // 1 is 1 << 0, since no fields are observed.
      dirtyFlags = 1L;
    }
    f();
  }
}
