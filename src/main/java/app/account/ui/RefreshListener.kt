/*
 * Reloads GoodsListFragment from page 1 on pull-to-refresh, using the current sort order and
 * filters.
 */
package app.account.ui

import app.callback.SubmitView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefreshListener(private val fragment: GoodsListFragment) : OnRefreshListener {
  override fun onRefresh(refresher: RefreshLayout) {
    // The fragment's page field is reset only when onGoodsLoaded receives a successful result.
    fragment.refreshing = true
    (fragment.presenter as SubmitView).onSubmitted(
        fragment.type,
        fragment.platform,
        1,
        fragment.pageSize,
        fragment.binding().filters.orderBy,
        fragment.binding().filters.filterMap,
        fragment.query
    )
  }
}
