/*
 * Pull-to-refresh handler whose one action is calling onStart on what getView returns for the host
 * fragment.
 */
package app.account.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ListRefreshListener(private val host: ProfitFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getView(host)!!.onStart()
    }
}
