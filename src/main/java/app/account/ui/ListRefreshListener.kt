package app.account.ui

import d.j.a.b.e.i
import d.j.a.b.k.d

class ListRefreshListener(private val host: ProfitFragment) : d {
    override fun a(refreshLayout: i) {
        // This refresh gesture only calls onStart; page state is not touched here.
        getView(host)!!.onStart()
    }
}
