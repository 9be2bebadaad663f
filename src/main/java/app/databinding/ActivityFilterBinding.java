/*
 * Keeps typed references to a filter screen's views: a FilterView, a RecyclerView list, a
 * pull-to-refresh container and two included panels for no data and no network. The constructor
 * stores each view and registers each non-null panel as a contained binding, so a rebind that a
 * panel requests is routed through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.FilterView;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    public final FilterView filters;
    public final RecyclerView list;
    public final NoDataBinding noData;
    public final NoNetBinding noNet;
    public final SmartRefreshLayout refresher;
    public ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FilterView filterView, RecyclerView list, NoDataBinding noData, NoNetBinding noNet,
        SmartRefreshLayout refresher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filters = filterView;
        this.list = list;
        this.noData = noData;
        ViewDataBinding noDataBinding = this.noData;
        if (noDataBinding != null) {
            setContainedBinding(noDataBinding);
        }
        this.noNet = noNet;
        ViewDataBinding noNetBinding = this.noNet;
        if (noNetBinding != null) {
            setContainedBinding(noNetBinding);
        }
        this.refresher = refresher;
    }
}
