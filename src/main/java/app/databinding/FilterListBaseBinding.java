/*
 * Base type for a layout with a filter bar, a list, a refresh layout and an included no-network
 * layout whose binding it holds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.FilterView;

public abstract class FilterListBaseBinding extends ViewDataBinding {
  public final FilterView filters;

  public final RecyclerView list;

  public final NoNetBinding noNet;

  public final SmartRefreshLayout refresher;

  public FilterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterView filterBar, RecyclerView list, NoNetBinding noNet, SmartRefreshLayout refresher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filters = filterBar;
    this.list = list;
    // The no-network binding may be null, and it is only registered as contained when present.
    this.noNet = noNet;
    // the included no-network binding is contained in this one
    if (this.noNet != null) {
      // Registering it as contained lets the child binding's rebind requests run through this
      // binding.
      setContainedBinding(this.noNet);
    }
    this.refresher = refresher;
  }
}
