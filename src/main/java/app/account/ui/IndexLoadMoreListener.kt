/*
 * Load-more handler that clears the controller's refreshing flag, then asks the presenter for the
 * controller's current page and page size.
 */
package app.account.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class IndexLoadMoreListener(private val controller: IndexFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        controller.isRefreshing = false
        presenterOf(controller)!!.onChange(controller.page, controller.pageSize)
    }
}
