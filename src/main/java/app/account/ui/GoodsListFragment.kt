/*
 * Shows a paged, filterable goods grid whose type, platform and query come from the fragment
 * arguments. Pages are requested through SubmitView.onSubmitted by onResume and by the refresh,
 * load-more, retry and filter listeners, and results arrive in onGoodsLoaded. Those listeners set
 * refreshing before each request, which tells onGoodsLoaded whether to finish a refresh or a
 * load-more and is passed on to adapter.setData. page holds the next page number to request.
 */
package app.account.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ActivityFilterBinding
import app.callback.Presenter
import app.callback.MarkListener
import app.callback.SubmitView
import app.ui.list.GoodsAdapter
import base.BaseFragment
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.android.presenter.GoodsPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R

/**
 * 商品列表
 */
class GoodsListFragment : BaseFragment<ActivityFilterBinding, Presenter>(), MarkListener {

    /**
     * Resolved through Int.read, so 1 reads the "type" argument and 0 reads "platform"; both throw
     * if the fragment has no arguments.
     */
    val type: Int by lazy { 1.read() }
    val platform: Int by lazy { 0.read() }
    /**
     * Falls back to an empty string when the argument is absent.
     */
    val query: String by lazy { arguments!!.getString("query", "") }
    /**
     * True for refresh, retry and filter requests and false for load-more; it decides which finish
     * call runs in onGoodsLoaded and whether page is reset.
     */
    var refreshing = false
    /**
     * Next page to request: it starts at 1 and becomes 2 after the first successful load.
     */
    var page = 1
    /**
     * Also the threshold for load-more: a page with fewer items than this ends paging.
     */
    val pageSize = 20
    val adapter: GoodsAdapter by lazy { GoodsAdapter(binding().root.context) }
    lateinit var manager: GridLayoutManager

    /**
     * Shared with GoodsItemDecoration, which reuses them to paint the two-column backdrop.
     */
    val rect = Rect()
    val paint = Paint()
    val spacing: Int by lazy { UiUtils.dp2px(4f) }

    /**
     * Exposes the base class binding to the listener classes.
     */
    fun binding(): ActivityFilterBinding = binding

    override fun createPresenter(): Presenter {
        return GoodsPresenterImpl(this)
    }

    override fun onResume() {
        super.onResume()
        // Requests only while the adapter reports nothing loaded, so returning to a filled list
        // does not reload it.
        if (adapter.loaded.not()) {
            (presenter as SubmitView).onSubmitted(
                type,
                platform,
                page,
                pageSize,
                binding().filters.orderBy,
                binding().filters.filterMap,
                query
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.filter_goods_list
    }

    override fun onError(t: Throwable?) {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Colour of the gray backdrop that GoodsItemDecoration draws.
        paint.setColor(ResourcesCompat.getColor(resources, R.color.gray_bg, null))

        activity?.let {
            // The filter bar is hidden for types 1 and 2 and shown for every other type.
            if (type == 2 || type == 1) {
                binding().filters.visibility = View.GONE
            } else {
                binding().filters.visibility = View.VISIBLE
            }
            // Starts as a single-column list; FilterChangeListener changes the span count later.
            manager =
                    GridLayoutManager(it, 1, GridLayoutManager.VERTICAL, false)
            binding().list.addItemDecoration(GoodsItemDecoration(this))
            manager.spanSizeLookup = GoodsSpanSizeLookup(this)
            (binding().list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding().list.layoutManager = manager
            binding().list.adapter = adapter
            binding().noNet.errorLayout.setOnClickListener(
                RetryClickListener(this)
            )
            binding().refresher.setEnableOverScrollBounce(false)
            binding().refresher.setEnableRefresh(true)
            binding().refresher.setOnRefreshListener(RefreshListener(this))
            binding().refresher.setOnLoadMoreListener(LoadMoreListener(this))
            binding().refresher.setEnableAutoLoadMore(true)
            // Load-more stays off until a successful page contains at least pageSize items.
            binding().refresher.setEnableLoadMore(false)
            binding().refresher.setEnableLoadMoreWhenContentNotFull(false)
            binding().filters.setFilterListener(FilterChangeListener(this))
        }
    }

    var onLoaded: (() -> Unit)? = null
    override fun onGoodsLoaded(result: GoodsList) {
        // A first load from onResume has refreshing false and page 1, so neither finish call runs.
        if (refreshing) {
            binding().refresher.finishRefresh(result.isSuccess)
        } else if (page > 1) {
            binding().refresher.finishLoadMore(result.isSuccess)
        }
        if (result.isSuccess) {
            if (refreshing) {
                // Reset before the increment, so every successful refresh leaves page at 2.
                page = 1
            }
            page += 1
            // A null data field yields an empty list, which still goes to the adapter and can show
            // the empty view.
            val newList = mutableListOf<GoodsBean>()
            result.data?.let {
                newList.addAll(it.goods)
            }
            adapter.setData(newList, refreshing)
            binding().noData.emptyLayout.visibility =
                if (adapter.dataCount == 0) View.VISIBLE else View.GONE
            // Example: 20 items keep load-more on; 13 items mark the last page and turn it off.
            binding().refresher.setEnableLoadMore(newList.size >= pageSize)
            // The filter callback fires once and is cleared, so later loads do not repeat it.
            onLoaded?.invoke()
            onLoaded = null
        } else {
            // The error layout replaces the list only when nothing has loaded yet; otherwise the
            // existing items stay and only the toast appears.
            if (adapter.loaded.not()) {
                binding().noNet.errorLayout.visibility = View.VISIBLE
            }
            context?.let { UiUtils.showToast(it, result.message) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps 0 to the "platform" argument and 1 to the "type" argument; any other receiver throws
     * NullPointerException.
     */
    private fun Int.read(): Int {
        return when (this) {
            0 -> {
                arguments!!.getInt("platform")
            }
            1 -> {
                arguments!!.getInt("type")
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
