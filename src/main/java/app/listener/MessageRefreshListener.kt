package app.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teldalix.app.android.activity.MessageActivity

/** Pull to refresh on the message list: requests page 1 again, marked as a refresh. */
class MessageRefreshListener(private val activity: MessageActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.refreshing = true
        activity.presenter.onPageChanged(1, activity.pageSize)
    }
}
