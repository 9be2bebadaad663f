/*
 * Holds typed references to the views of a screen with a filter bar, a refreshable list and an
 * included no_net layout inside a list container. mapBindings fills a 6-slot array: root 0, list
 * container 1, no_net binding 2, and ids in 3 to 5. The private constructor hands four of those
 * slots to the base class, keeps the root and the container, and ends with invalidateAll. The bind
 * methods only keep dirtyFlags and forward each call to the no_net binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.FilterView;
import com.teldalix.live.sale.R;

public class SearchFragmentBinding extends FilterListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout root;

  public long dirtyFlags = -1L;

  public final FrameLayout listContainer;

  static {
    // The view in slot 1 includes no_net, and that layout's binding is stored in slot 2; six slots
    // in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"no_net"}, new int[]{2}, new int[]{R.layout.no_net});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filters, 3);
    sViewsWithIds.put(R.id.refresher, 4);
    sViewsWithIds.put(R.id.list, 5);
  }

  public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single local field slot; the casts follow the base constructor's order of
    // filter bar, list, no_net binding and refresh layout.
    super(bindingComponent, root, 1
        , (FilterView) bindings[3]
        , (RecyclerView) bindings[5]
        , (NoNetBinding) bindings[2]
        , (SmartRefreshLayout) bindings[4]
        );
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    // The container has no id, so it is only reachable through this field; its mapping tag is
    // cleared like the root's.
    this.listContainer = (FrameLayout) bindings[1];
    this.listContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // The flags are cleared first, then the no_net binding runs its own pending bindings.
    executeBindingsOn(noNet);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (noNet.hasPendingBindings()) {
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
    noNet.invalidateAll();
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
