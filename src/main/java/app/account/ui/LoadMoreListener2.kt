package app.account.ui

import d.j.a.b.e.i
import d.j.a.b.k.d

/**
 * Requests page 1 marked as a refresh, unlike the paging listener, which requests controller.page.
 */
class LoadMoreListener2(private val controller: IndexFragment) : d {
    override fun a(refreshLayout: i) {
        controller.isRefreshing = true
        presenterOf(controller)!!.onEmpty()
        presenterOf(controller)!!.onStart()
        presenterOf(controller)!!.onHide()
        presenterOf(controller)!!.onChange(1, controller.pageSize)
    }
}
