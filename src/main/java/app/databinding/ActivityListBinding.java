/*
 * Keeps typed references to a list screen's RecyclerView, its refresh container and four included
 * layouts: toolbar, notify hint, no-data panel and no-network panel. Each non-null include is
 * registered as a contained binding. It also declares the showEmpty variable. The getter reads
 * mShowEmpty directly, while setting the value is left to the subclass, which also marks the
 * binding dirty and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final NoDataBinding noData;
    public final NoNetBinding noNet;
    public final NotifyHintBinding notifyHint;
    public final SmartRefreshLayout refresher;
    public final TitleBarBinding commonToolbar;
    /**
     * Null until setShowEmpty is called. The Impl treats null as false when binding.
     */
    public Boolean mShowEmpty;

    public Boolean getShowEmpty() {
        return mShowEmpty;
    }
    public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list, NoDataBinding noData, NoNetBinding noNet,
        NotifyHintBinding notifyHint, SmartRefreshLayout refresher,
        TitleBarBinding commonToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.notifyHint = notifyHint;
        ViewDataBinding notifyHintBinding = this.notifyHint;
        if (notifyHintBinding != null) {
            setContainedBinding(notifyHintBinding);
        }
        this.refresher = refresher;
        this.commonToolbar = commonToolbar;
        ViewDataBinding toolbarBinding = this.commonToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
    }
    public abstract void setShowEmpty(Boolean showEmpty);
}
