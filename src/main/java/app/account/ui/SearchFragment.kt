/*
 * Shows search results for a keyword as a paged list of goods, with a column count set through the
 * filters view. search and filter changes request page 1 from the presenter, and load-more
 * requests the next page. handleResult takes each result and updates the adapter, the paging state
 * and the refresher. isRefreshing and page carry state between a request and its result: a refresh
 * replaces the data and restarts the page count, while a load-more appends. An empty result can
 * show a no-data header and trigger an onProgressUpdate call.
 */
package app.account.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterListBaseBinding
import app.databinding.NoDataBindingBase
import app.callback.ActivityListener
import app.callback.Presenter
import app.callback.ProgressView
import app.ui.FilterListener
import app.ui.list.GoodsAdapter
import base.BaseFragment
import com.teldalix.app.android.activity.SearchActivity
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.android.presenter.SearchPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import java.util.ArrayList
import java.util.HashMap

class SearchFragment : BaseFragment<FilterListBaseBinding, Presenter>(), ActivityListener {
    override fun createPresenter(): Presenter {
        return SearchPresenterImpl(this)
    }

    /**
     * Inflated in initViews and used as the adapter header when a result holds no goods; reading
     * it before initViews throws.
     */
    private lateinit var noDataView: NoDataBindingBase
    override fun onError(t: Throwable?) {
    }

    private val filterBinding: FilterListBaseBinding
        get() = binding

    /**
     * True while the pending request is a search or filter refresh, whose page-1 data replaces the
     * list; false for load-more, which appends. handleResult reads it to pick finishRefresh or
     * finishLoadMore.
     */
    private var isRefreshing = false
    private val adapter: GoodsAdapter by lazy { GoodsAdapter(filterBinding.root.context) }

    /**
     * Next page for load-more: handleResult resets it to 1 on a refresh and increments it after
     * each success, so it is 2 after any refresh.
     */
    private var page: Int = 1
    private var pageSize: Int = 20
    private var keyword: String = ""
    /**
     * Callback from the last onFilterChanged, run once after the next successful result and then
     * cleared.
     */
    private var finishCallback: (() -> Unit)? = null
    private val layoutManager: GridLayoutManager by lazy { GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false) }

    private val dividerPaint = Paint()
    /**
     * 4dp in pixels, computed on first access by ItemSpacing; it is also the margin of the
     * background rects drawn in onDraw.
     */
    private val spacing:Int by lazy(ItemSpacing)
    /**
     * A single Rect reused for every child drawn in onDraw.
     */
    private val itemRect = Rect()

    /**
     * Passed with every onPublish and onProgressUpdate call and not changed in this class.
     */
    var startPage = 1
    override fun initViews(view: View, savedInstanceState: Bundle?) {

        dividerPaint.color = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.gray_bg, null)

        noDataView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.no_data, null, false)

        // Pads the no-data view 32dp above and below.
        val head = UiUtils.dp2px(32f)
        noDataView.root.setPadding(0, head, 0, head)
        noDataView.noDataTxt.setText("没有找到该商品")
        noDataView.emptyLayout.visibility = View.VISIBLE

        // Pull refresh is off and load-more starts off; handleResult turns load-more on only when
        // a page comes back full.
        filterBinding.refresher.setEnableRefresh(false)
        filterBinding.refresher.setEnableAutoLoadMore(true)
        filterBinding.refresher.setEnableLoadMore(false)
        filterBinding.refresher.setEnableLoadMoreWhenContentNotFull(false)
        // Load-more repeats the current keyword, filter order and filter map with the next page.
        filterBinding.refresher.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefreshing = false
                (presenter as ProgressView?)!!.onPublish(keyword, startPage, page, pageSize, filterBinding.filters.orderBy, filterBinding.filters.filterMap)
            }
        })
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // When spanCount is 1 every position takes one span; otherwise a header at position 0
                // takes spanCount spans, a full row.
                return if (layoutManager.spanCount == 1) {
                    1
                } else {
                    if (position < if (adapter.hasHeader) 1 else 0) layoutManager.spanCount else 1
                }
            }
        })

        filterBinding.list.layoutManager = layoutManager
        filterBinding.list.adapter = adapter


        (filterBinding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        filterBinding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Background rects are drawn only when spanCount is 2; each is the child's bounds grown
                // by spacing on every side, so a 100-wide child covers 100 + 2 × spacing.
                if(layoutManager.spanCount == 2) {
                    val count = parent.childCount
                    for(i in 0 until count) {
                        val child = parent.getChildAt(i)
                        itemRect.left = child.left - spacing
                        itemRect.right = child.right + spacing
                        itemRect.top = child.top - spacing
                        itemRect.bottom = child.bottom + spacing
                        c.drawRect(itemRect, dividerPaint)
                    }
                }
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // One column: each data row gets a 10dp top gap.
                if (layoutManager.spanCount == 1) {
                    if (position >= (if (adapter.hasHeader) 1 else 0) && position < adapter.dataCount + if (adapter.hasHeader) 1 else 0) {
                        outRect.top = UiUtils.dp2px(10f)
                    }
                } else {
                    // Two columns: the parity test, shifted by one when there is a header, puts
                    // 4dp on the right of left-column items and on the left of right-column items,
                    // 8dp between them; with a header, position 1 is on the left and position 2 on
                    // the right.
                    if (position >= (if (adapter.hasHeader) 1 else 0) && position < adapter.dataCount + if (adapter.hasHeader) 1 else 0) {
                        if (position % 2 == if (adapter.hasHeader) 1 else 0) {
                            outRect.right = UiUtils.dp2px(4f)
                        } else {
                            outRect.left = UiUtils.dp2px(4f)
                        }
                        // Items in the first row (data index below spanCount, e.g. 0 and 1 when it is
                        // 2) get no top gap.
                        if ((position - if (adapter.hasHeader) 1 else 0) / layoutManager.spanCount == 0) {
                            outRect.top = UiUtils.dp2px(0f)
                        } else {
                            outRect.top = UiUtils.dp2px(8f)
                        }
                    }
                }

            }
        })
        filterBinding.filters.setFilterListener(object : FilterListener {
            override fun onColumnsChanged(columns: Int) {
                // Only a different column count rebinds; spanCount and the adapter's layoutType
                // both take it, and every item is redrawn.
                if (columns != layoutManager.spanCount) {
                    layoutManager.spanCount = columns
                    adapter.layoutType = columns
                    adapter.notifyDataSetChanged()
                }

            }

            override fun onFilterChanged(orderBy: String?, filters: Map<String, String>, callback: (() -> Unit)?) {
                // The callback waits for handleResult's next success, and a filter change always
                // requests page 1 as a refresh.
                finishCallback = callback
                isRefreshing = true
                (presenter as ProgressView?)!!.onPublish(keyword, startPage, 1, pageSize, orderBy, filters)
            }
        })
    }

    fun handleResult(result: GoodsList, needOpenNoData: Boolean) {

        // The refresher is finished for a refresh, or for a load-more once page is past 1; a
        // non-refresh result with page 1 finishes nothing.
        if (isRefreshing) {
            filterBinding.refresher.finishRefresh(result.isSuccess)
        } else {
            if (page > 1) {
                filterBinding.refresher.finishLoadMore(result.isSuccess)
            }
        }
        if (result.isSuccess) {
            // A refresh restarts at 1 before the increment, so page becomes 2 and then goes 3, 4
            // with each load-more.
            if (isRefreshing) {
                page = 1
            }
            page++

            val goods: MutableList<GoodsBean> = mutableListOf()
            // Null data leaves an empty list, which still goes to setData.
            result.data?.apply {
                goods.addAll(this.goods)
            }
            adapter.setData(goods, isRefreshing)
            // With needOpenNoData, an empty adapter gets the no-data view as header and page
            // resets to 1 before onProgressUpdate; otherwise the header is removed and the filters
            // view shown.
            if (needOpenNoData) {
                if (adapter.dataCount == 0) {
                    adapter.setHeader(noDataView.root)
                    page = 1
                    (presenter as ProgressView?)!!.onProgressUpdate(page, pageSize, startPage)
                } else {
                    adapter.setHeader(null)
                    filterBinding.filters.visibility = View.VISIBLE
                }
            }
            // A short page turns load-more off: with pageSize 20, 20 items keep it on and 19 turn
            // it off.
            filterBinding.refresher.setEnableLoadMore(goods.size >= pageSize)
            finishCallback?.invoke()
            finishCallback = null

        } else {
            // The error layout appears only if the adapter has never loaded; otherwise only the
            // toast shows.
            if (!adapter.loaded) {
                filterBinding.noNet.errorLayout.visibility = View.VISIBLE
            }
            activity?.let { UiUtils.showToast(it, result.message) }
        }

        (activity as SearchActivity).setSearching(false)
    }

    /**
     * Starts a search for key; with isRefreshing the list is first emptied and load-more
     * re-enabled. It always requests page 1 and leaves the page field for handleResult to reset.
     */
    fun search(key: String, isRefreshing: Boolean) {
        // Locking on the fragment keeps isRefreshing and keyword set together with their request
        // when calls overlap.
        synchronized(this) {
            if (isRefreshing) {
                adapter.setData(ArrayList(), isRefreshing)
                filterBinding.refresher.setEnableLoadMore(true)
                adapter.notifyDataSetChanged()
            }
            this.isRefreshing = isRefreshing
            this.keyword = key
            (presenter as ProgressView?)!!.onPublish(key, startPage, 1, pageSize, filterBinding.filters.orderBy, filterBinding.filters.filterMap)
        }
    }

    private var cache: HashMap<Any, Any>? = null
    fun clearViewCache() {
        cache?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.search_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Serves as the lazy initializer for spacing, so dp2px runs on first access rather than at
     * construction.
     */
    internal object ItemSpacing:()->Int {
        override fun invoke(): Int {
            return UiUtils.dp2px(4f)
        }
    }

}
