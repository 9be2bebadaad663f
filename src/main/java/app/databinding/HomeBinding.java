/*
 * Holds typed references to the views of a layout with no includes and no variables. The static
 * table places each id'd view in a 16-slot array that mapBindings fills from the root view, and
 * the private constructor hands fifteen of those slots to the base class in the order it expects.
 * Since nothing is bound, executeBindings only clears dirtyFlags, hasPendingBindings only reads
 * it, and invalidateAll only sets the full-rebind bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.AutoScrollViewPager;
import com.teldalix.live.sale.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBinding extends HomeBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  public long dirtyFlags = -1L;

  static {
    // No layout is included here, so mapBindings gets null and fills slots only from root and ids.
    sIncludes = null;
    // Slot 0 is the root, and ids fill slots 1 to 15; mapBindings gets a size of 16 to cover them
    // all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_parent, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.banner_indicator, 3);
    sViewsWithIds.put(R.id.new_layout, 4);
    sViewsWithIds.put(R.id.mode1, 5);
    sViewsWithIds.put(R.id.taobao, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.mode2, 8);
    sViewsWithIds.put(R.id.douyin, 9);
    sViewsWithIds.put(R.id.kuaishou, 10);
    sViewsWithIds.put(R.id.goods, 11);
    sViewsWithIds.put(R.id.change, 12);
    sViewsWithIds.put(R.id.goods_container, 13);
    sViewsWithIds.put(R.id.article_title, 14);
    sViewsWithIds.put(R.id.article_desc, 15);
  }

  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 local field slots follow from having no included bindings and no observable fields;
    // the casts must match each view's real class in the layout.
    super(bindingComponent, root, 0
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (AutoScrollViewPager) bindings[2]
        , (MagicIndicator) bindings[3]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[12]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[10]
        , (View) bindings[7]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[6]
        );
    this.root = (LinearLayout) bindings[0];
    // Clears the tag the layout gave the root for mapping, leaving the view's plain tag free for
    // other use.
    this.root.setTag(null);
    // This tag lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags under the same lock that invalidateAll uses keeps a concurrent
        // invalidate from being lost between a check and the clear.
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no local field slots, bit 0 alone is the full-rebind bit: 1L << 0 = 1L.
      dirtyFlags = 1L;
    }
    // Schedules executeBindings to run later instead of running it at once.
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
