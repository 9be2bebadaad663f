/*
 * Requests the next goods page for GoodsListFragment when the user pulls up, using the current
 * sort order and filters.
 */
package app.account.ui

import app.callback.SubmitView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class LoadMoreListener(private val fragment: GoodsListFragment) : OnLoadMoreListener {
  override fun onLoadMore(refresher: RefreshLayout) {
    // Set to false so onGoodsLoaded calls finishLoadMore and moves page forward instead of
    // resetting it.
    this.fragment.refreshing = false;
    (this.fragment.presenter as SubmitView).onSubmitted(
        this.fragment.type,
        this.fragment.platform,
        this.fragment.page,
        this.fragment.pageSize,
        this.fragment.binding().filters.orderBy,
        this.fragment.binding().filters.filterMap,
        this.fragment.query
    );
  }
}
