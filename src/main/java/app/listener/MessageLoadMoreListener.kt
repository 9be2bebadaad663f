package app.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.teldalix.app.android.activity.MessageActivity

/** Load more on the message list: requests the next page, which MessageActivity.page holds. */
class MessageLoadMoreListener(private val activity: MessageActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.refreshing = false
        activity.presenter.onPageChanged(activity.page, activity.pageSize)
    }
}
