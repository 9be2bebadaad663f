/*
 * Holds typed references to the views of one inflated layout. The static tables tell
 * ViewDataBinding.mapBindings where each id'd view and the included common_toolbar layout land in
 * a 9-slot array, and the private constructor passes those slots to the base class. No variables
 * or observable fields are bound here, so the bind methods only keep dirtyFlags and forward the
 * same call to the included toolbar binding. The constructor ends with invalidateAll, so a first
 * rebind is requested before any caller touches the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class AuthBinding extends CardDetailBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  /**
   * Starts as -1L so every bit reads dirty until invalidateAll in the constructor replaces it with
   * the single full-rebind bit.
   */
  public long dirtyFlags = -1L;

  static {
    // Nine slots: 0 is the root, 1 the included toolbar, 2 to 8 the id'd views put below; this
    // size must match the 9 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view in slot 0 includes common_toolbar, and that layout's binding object is stored in
    // slot 1.
    sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.before, 2);
    sViewsWithIds.put(R.id.html, 3);
    sViewsWithIds.put(R.id.after, 4);
    sViewsWithIds.put(R.id.status, 5);
    sViewsWithIds.put(R.id.credit, 6);
    sViewsWithIds.put(R.id.auth, 7);
    sViewsWithIds.put(R.id.hint, 8);
  }

  public AuthBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AuthBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, so moving a view in the layout
    // means changing both the slot number and the cast; the 1 is the count of local field slots.
    super(bindingComponent, root, 1
        , (CardView) bindings[4]
        , (TextView) bindings[7]
        , (CardView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TitleBarBinding) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Tagging the root with this binding lets the library find the binding again from the view
    // alone.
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With one local field slot, bit 0 is kept for that field and the next bit marks a full
      // rebind: 1L << 1 = 2L.
      dirtyFlags = 2L;
    }
    // The included toolbar must be invalidated as well, or its own views would keep stale values
    // after this rebind.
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
