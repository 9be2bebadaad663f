package app.account.ui

import d.j.a.b.e.i
import d.j.a.b.k.b

class RefreshListener2(private val controller: IndexFragment) : b {
    override fun b(refreshLayout: i) {
        // Paging request, not a refresh: asks for the current controller.page with the same page
        // size.
        controller.isRefreshing = false
        presenterOf(controller)!!.onChange(controller.page, controller.pageSize)
    }
}
