/*
 * Holds typed references to the views of a small layout with no includes and no variables. The
 * static table places three id'd views in slots 1 to 3 of a 4-slot array that mapBindings fills,
 * with the root in slot 0. The private constructor hands those three slots to the base class and
 * ends with invalidateAll. The bind methods only clear, read or set the single full-rebind bit in
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class InviteCodeBinding extends InviteBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.invite_close, 1);
    sViewsWithIds.put(R.id.placeholder, 2);
    sViewsWithIds.put(R.id.copy, 3);
  }

  public InviteCodeBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 for the root and 1 to 3 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InviteCodeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order: slot 3 becomes label, slot 1 icon and slot 2
    // divider.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (View) bindings[2]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // This tag lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so running the bindings only clears the dirty state.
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
      // With no local field slots, bit 0 is the full-rebind bit: 1L << 0 = 1L.
      dirtyFlags = 1L;
    }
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
