/*
 * Shows a paged list of messages with pull-to-refresh and load-more, plus a banner asking the user
 * to turn on notifications. onCreated wires the banner, the refresher and the list, then asks the
 * presenter for the first page, and each result comes back through onMessageList. The fields page,
 * refreshing and bannerDismissed are shared state: page names the next page to request, refreshing
 * tells onMessageList whether this result answers a refresh, and bannerDismissed is set by
 * NotificationBannerListener and read in onResume.
 */
package com.teldalix.app.android.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldalix.app.android.entity.MessageBean
import com.teldalix.app.android.entity.MessageListEntity
import com.teldalix.app.android.presenter.MessagePresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import app.callback.MessageListener
import app.callback.PageView
import app.databinding.ActivityListBinding
import app.listener.MessageLoadMoreListener
import app.listener.MessageRefreshListener
import app.listener.SpacingItemDecoration
import app.ui.list.MessageAdapter
import base.BaseActivity
import androidx.core.app.NotificationManagerCompat

class MessageActivity : BaseActivity<ActivityListBinding, PageView>(), MessageListener {

    val adapter: MessageAdapter by lazy { MessageAdapter(this) }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.commonToolbar.title.text = "消息"

        // Below API 23 the status bar colour is forced to black; from API 23 on it is left as set
        // elsewhere.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        // Both banner listeners use one class and differ only by action code, 0 for the banner
        // body and 1 for its close button.
        binding.notifyHint.root.setOnClickListener(NotificationBannerListener(0, this))
        binding.notifyHint.close.setOnClickListener(NotificationBannerListener(1, this))

        binding.noData.noDataImage.setImageResource(R.drawable.no_message)
        binding.noData.noDataTxt.text = "暂无消息记录"

        binding.refresher.setEnableRefresh(true)
        binding.refresher.setEnableAutoLoadMore(true)
        binding.refresher.setEnableLoadMore(true)
        // Load-more is not offered while the items do not fill the screen.
        binding.refresher.setEnableLoadMoreWhenContentNotFull(false)
        binding.refresher.setEnableOverScrollBounce(false)
        binding.refresher.setOnRefreshListener(MessageRefreshListener(this))
        binding.refresher.setOnLoadMoreListener(MessageLoadMoreListener(this))

        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.addItemDecoration(SpacingItemDecoration())
        binding.list.adapter = adapter

        // The first request asks for page 1 with 20 items.
        presenter.onPageChanged(page, pageSize)
    }

    override fun onResume() {
        super.onResume()
        // The notification hint stays hidden once dismissed or when notifications are already enabled
        binding.showEmpty = if (bannerDismissed || NotificationManagerCompat.from(this).areNotificationsEnabled()) false else true
    }

    override fun initPresenter(): PageView {
        return MessagePresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int = R.layout.activity_message

    override fun onMessageList(entity: MessageListEntity) {
        // Only the active indicator is finished; the first load (page 1, not refreshing) finishes
        // neither.
        if (refreshing) {
            binding.refresher.finishRefresh(entity.isSuccess)
        } else if (page > 1) {
            binding.refresher.finishLoadMore(entity.isSuccess)
        }

        if (entity.isSuccess) {
            // After a refresh, page is reset to 1 and then raised to 2, so the next load-more asks
            // for page 2; an appended page moves it from, say, 2 to 3.
            if (refreshing) {
                page = 1
            }
            page++
            val list = mutableListOf<MessageBean>()
            list.addAll(entity.list)
            // The page is copied into a new list and passed with the refreshing flag.
            adapter.setData(list, refreshing)
            // A load that succeeds after a failed one takes the error layout away.
            binding.noNet.errorLayout.visibility = View.GONE
            // The empty layout depends on the adapter's total count, not on this page alone.
            binding.noData.emptyLayout.visibility = if (adapter.getDataCount() > 0) View.GONE else View.VISIBLE

            // A short page is taken as the last one: 20 items keeps load-more on, 13 turns it off.
            binding.refresher.setEnableLoadMore(list.size >= pageSize)
        } else {
            // Once data has loaded, a failure only shows a toast and the list stays visible.
            if (!adapter.loaded) {
                binding.noNet.errorLayout.visibility = View.VISIBLE
            }
            UiUtils.showToast(this, entity.message)
        }
    }

    /**
     * Not reset in this class.
     */
    var refreshing = false

    internal val pageSize = 20
    /**
     * Starts at 1 and is raised after each successful load.
     */
    internal var page = 1
    /**
     * Kept only in memory, so it lasts as long as this activity instance.
     */
    internal var bannerDismissed = false

}
