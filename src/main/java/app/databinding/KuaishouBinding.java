/*
 * Holds typed references to the views of a two-view layout with no includes and no variables.
 * mapBindings fills a 3-slot array with the root in slot 0 and the ids in slots 1 and 2, the
 * private constructor hands the label and edit field to the base class, and it ends with
 * invalidateAll. The bind methods only clear, read or set the single full-rebind bit in
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class KuaishouBinding extends KuaishouBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The edit field takes slot 1 and the label slot 2, so the constructor passes slot 2 first to
    // match the base constructor's order.
    sViewsWithIds.put(R.id.ks_link, 1);
    sViewsWithIds.put(R.id.ks_label, 2);
  }

  public KuaishouBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private KuaishouBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    // The tag the layout gave the root for mapping is cleared now that the view is held in a
    // field.
    this.root.setTag(null);
    // This tag lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
