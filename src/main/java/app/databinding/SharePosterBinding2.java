package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

/**
 * This binding's own root is kept in root2, because the inherited root field receives bindings[7]
 * from the super call.
 */
public class SharePosterBinding2 extends ToolbarBaseBinding {
  public static final ViewDataBinding.c sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root2;

  public long dirtyFlags = -1L;

  static {
    // The 13 slots are 0 for root2, 1 for the common_toolbar include (cast to TitleBarBinding),
    // and 2 to 12 for the ID'd views.
    sIncludes = new ViewDataBinding.c(13);
    sIncludes.a(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.poster, 3);
    sViewsWithIds.put(R.id.info, 4);
    sViewsWithIds.put(R.id.code, 5);
    sViewsWithIds.put(R.id.qrcode, 6);
    sViewsWithIds.put(R.id.user, 7);
    sViewsWithIds.put(R.id.avatar, 8);
    sViewsWithIds.put(R.id.nick, 9);
    sViewsWithIds.put(R.id.share_link, 10);
    sViewsWithIds.put(R.id.save_poster, 11);
    sViewsWithIds.put(R.id.share_poster, 12);
  }

  public SharePosterBinding2(m.j.f bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SharePosterBinding2(m.j.f bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[8]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[2]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[9]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[12]
        , (TitleBarBinding) bindings[1]
        , (LinearLayout) bindings[7]
        );
    this.root2 = (LinearLayout) bindings[0];
    this.root2.setTag(null);
    // Here root is the constructor parameter, not the inherited field.
    root.setTag(m.j.m.a.dataBinding, this);
    e();
  }

  @Override
  public void a() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    toolbar.b();
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the nested toolbar counts as pending here.
    if (toolbar.d()) {
        return true;
    }
    return false;
  }

  @Override
  public void e() {
    synchronized(this) {
      // 2 is 1 << 1, for the one observed field passed to super.
      dirtyFlags = 2L;
    }
    toolbar.e();
    f();
  }
}
