/*
 * Holds typed references to the views of a screen with an included common_toolbar layout. The
 * static tables place the root in slot 0, the toolbar binding in slot 1 and eleven id'd views in
 * slots 2 to 12 of the array mapBindings fills. The private constructor passes those slots to the
 * base class, keeps the root as root2, and ends with invalidateAll. No variables or observable
 * fields are bound, so the bind methods only keep dirtyFlags and forward each call to the toolbar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class InviteActivityBinding extends ToolbarBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 is named root2 because the base class already has a field named root, which is filled
   * from slot 7.
   */
  public final LinearLayout root2;

  public long dirtyFlags = -1L;

  static {
    // Thirteen slots: 0 root, 1 toolbar binding, 2 to 12 the id'd views; the size must match the
    // 13 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The view in slot 0 includes common_toolbar, and that layout's binding is stored in slot 1.
    sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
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

  public InviteActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private InviteActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameter order, and the base class stores most but
    // not every view it receives in a field.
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
    // The tag the layout gave the root for mapping is cleared now that the view is held in a
    // field.
    this.root2.setTag(null);
    // The tag goes on the root passed in, which is the same view as slot 0.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the toolbar binding also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One local field slot leaves bit 1 as the full-rebind bit: 1L << 1 = 2L.
      dirtyFlags = 2L;
    }
    // The toolbar is invalidated before the rebind request, so executeBindings finds it dirty and
    // runs it through executeBindingsOn.
    toolbar.invalidateAll();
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
