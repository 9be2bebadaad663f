/*
 * Pull-to-refresh handler that marks the controller as refreshing, then calls the presenter's
 * onEmpty, onStart and onHide in that order before requesting page 1 at the current page size.
 */
package app.account.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class IndexRefreshListener(private val controller: IndexFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        controller.isRefreshing = true
        presenterOf(controller)!!.onEmpty()
        presenterOf(controller)!!.onStart()
        presenterOf(controller)!!.onHide()
        presenterOf(controller)!!.onChange(1, controller.pageSize)
    }
}
