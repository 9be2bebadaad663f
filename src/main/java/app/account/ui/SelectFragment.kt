/*
 * The selection tab builds a header of banners, ad blocks, category tabs and a filter bar above a
 * paged grid of goods, and fills each part from the presenter's replies. initViews wires the list,
 * refresher and listeners, then asks for banners, ads and categories. A categories reply selects a
 * tab, which requests page 1 of goods through requestGoods; onGoodsLoaded replaces or appends rows
 * depending on reloadPending. bannerList, adList and categorySet keep the last successful replies
 * and decide whether the error layout shows. The header's filter bar and the sticky copy above the
 * list share one FilterListener, and onHeaderScroll copies state between them.
 */
package app.account.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.GlideApp
import app.callback.CartListener
import app.callback.PlayerView
import app.databinding.SelectHeaderBinding
import app.databinding.SearchListBinding
import app.ui.FilterListener
import app.ui.list.SelectGoodsAdapter
import base.BaseFragment
import com.teldalix.app.android.entity.AdEvent
import com.teldalix.app.android.entity.AdList
import com.teldalix.app.android.entity.BannerBean
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.Category
import com.teldalix.app.android.entity.CategorySet
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.android.presenter.SelectPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.utils.Router
import com.teldalix.live.sale.R
import unnamed.SelectClickListener

/** The selection presenter's loaders under the names the selection tab's listeners use. */
fun PlayerView.loadBanners() = onPause()
/**
 * These extensions only rename presenter calls: initViews uses all three once, and load() reuses
 * loadGoods, which calls onClose, as the retry.
 */
fun PlayerView.loadAds() = onResume()
fun PlayerView.loadGoods() = onClose()

/**
 * The selection tab: banners, activity blocks, the category bar and the selected category's goods,
 * paged 20 at a time, with the filter bar and the one/two column switch.
 */
class SelectFragment : BaseFragment<SearchListBinding, PlayerView>(), CartListener {

  // Assigned first thing in initViews; any read before that throws.
  lateinit var headerBinding: SelectHeaderBinding

  /** Null until the first reply, so a retry asks again only for what is missing. */
  @JvmField
  var bannerList: BannerList? = null
  // Like bannerList, set only on a successful reply, so a later failure keeps the earlier value.
  @JvmField
  var adList: AdList? = null
  @JvmField
  var categorySet: CategorySet? = null

  // Replaced by every categories reply, even a failed one; selectedCategoryIndex indexes into it.
  var categories: List<Category> = emptyList()
  var selectedCategoryIndex = 0

  /** True when the next goods reply replaces the list (page 1), false when it is appended. */
  var reloadPending = true
  // The next page to request: selectCategory sets 1, and a replacing reply resets it to 1 and
  // increments it to 2. Each appended page then adds one more.
  var pageNumber = 1
  // A reply with fewer goods than this turns load-more off: 20 goods keeps it on, 13 turns it off.
  val pageSize = 20

  // Lazy because requireContext needs an attached fragment.
  val goodsAdapter by lazy { SelectGoodsAdapter(requireContext()) }
  val adapter: SelectGoodsAdapter get() = goodsAdapter
  // Starts as a single column; onColumnsChanged changes the span count.
  val layoutManager by lazy { GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false) }
  val visibleRect = Rect()
  // 4dp converted to pixels once, on first use, as the padding of each ad block.
  val insetPx by lazy { UiUtils.dp2px(4f) }
  val grayPaint = Paint()

  // Set by a filter change, run after the next successful goods reply and then cleared. A failed
  // reply keeps it, and a newer filter change replaces it.
  private var filterCallback: (() -> Unit)? = null

  override fun getLayoutId(): Int = R.layout.select_fragment_v2

  override fun createPresenter(): PlayerView = SelectPresenterImpl(this)

  // Failures reach the screen only through each reply's isSuccess and message.
  override fun onError(t: Throwable?) {
  }

  override fun initViews(rootView: View, savedInstanceState: Bundle?) {
    // Inflated without a parent; the adapter adds it as its header, and onHeaderScroll checks its
    // parent to know it is attached.
    headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.select_header, null, false)
    grayPaint.color = ResourcesCompat.getColor(resources, R.color.gray_bg, null)
    layoutManager.spanSizeLookup = FilterSpanSizeLookup(this)
    binding.list.layoutManager = layoutManager
    binding.list.addItemDecoration(ItemDividerDecoration(this))
    binding.list.adapter = goodsAdapter
    goodsAdapter.setHeader(headerBinding.root)
    binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ScrollStateUpdater(this@SelectFragment).invoke()
      }
    })

    binding.refresher.setOnRefreshListener(ResetRefreshListener(this))
    binding.refresher.setOnLoadMoreListener(CategoryLoadMoreListener(this))
    // Stays off until a goods reply brings a full page.
    binding.refresher.setEnableLoadMore(false)
    binding.refresher.viewTreeObserver.addOnGlobalLayoutListener(ErrorLayoutResizer(this))

    binding.searchLayout.setOnClickListener(SelectClickListener(2, requireActivity()))
    binding.searchIcon.setOnClickListener(SelectClickListener(0, this))
    binding.collection.setOnClickListener(CollectClickListener(this, requireActivity()))
    headerBinding.noNet.errorLayout.setOnClickListener(SelectClickListener(1, this))

    val filterListener = object : FilterListener {
      override fun onColumnsChanged(columns: Int) {
        // The guard skips a full rebind when the column count is unchanged. Both filter bars get
        // the new count so they agree.
        if (columns != layoutManager.spanCount) {
          layoutManager.spanCount = columns
          goodsAdapter.setViewType(columns)
          headerBinding.filters.column = columns
          binding.filters.column = columns
          goodsAdapter.notifyDataSetChanged()
        }
      }

      override fun onFilterChanged(orderBy: String?, filters: Map<String, String>, callback: (() -> Unit)?) {
        // With no categories loaded the change is dropped, along with its callback.
        val category = categories.getOrNull(selectedCategoryIndex) ?: return
        filterCallback = callback
        // Marks the reply as page 1, so onGoodsLoaded replaces the list and resets pageNumber.
        reloadPending = true
        requestGoods(category.categoryValue, category.sourceId, 1, pageSize, orderBy, filters)
      }
    }
    headerBinding.filters.setFilterListener(filterListener)
    binding.filters.setFilterListener(filterListener)

    // Only the categories reply goes on to request goods, through selectCategory.
    presenter.loadBanners()
    presenter.loadAds()
    presenter.loadGoods()
  }

  /** Loads one page of a category's goods; orderBy travels in the query map with the filters. */
  fun requestGoods(categoryValue: String, sourceId: Int, page: Int, size: Int, orderBy: String?,
                   filters: Map<String, String>) {
    // Copies the map so the caller's filters are left unchanged; a non-empty orderBy overwrites
    // any filter under the same key.
    val map = HashMap(filters)
    if (!orderBy.isNullOrEmpty()) map["orderBy"] = orderBy
    presenter.onDownload(categoryValue, sourceId, page, size, map)
  }

  /** Retries the categories, which in turn reload the selected category's goods. */
  fun load() = presenter.loadGoods()

  /** Shows the sticky copy of the category bar and filters once the header's copy scrolls away. */
  fun onHeaderScroll() {
    val location = IntArray(2)
    val listLocation = IntArray(2)
    headerBinding.filters.getLocationOnScreen(location)
    binding.list.getLocationOnScreen(listLocation)
    // Screen y coordinates: when the header's filter bar is at y=300 and the list starts at y=400,
    // the bar has scrolled under the list's top, so the sticky copy shows.
    val sticky = headerBinding.root.parent != null && location[1] < listLocation[1]
    val visibility = if (sticky && categories.isNotEmpty()) View.VISIBLE else View.GONE
    // State is copied only when visibility flips, into the copy about to show, so the user's
    // choices carry over in both directions.
    if (visibility == View.VISIBLE && binding.filters.visibility != View.VISIBLE) {
      binding.filters.setFilterState(headerBinding.filters.filterMap, headerBinding.filters.orderBy,
          layoutManager.spanCount)
    } else if (visibility == View.GONE && binding.filters.visibility == View.VISIBLE) {
      headerBinding.filters.setFilterState(binding.filters.filterMap, binding.filters.orderBy,
          layoutManager.spanCount)
    }
    binding.filters.visibility = visibility
    binding.grayer.visibility = visibility
  }

  fun onBannersLoaded(result: BannerList) {
    val banners = result.data?.list ?: emptyList()
    // A failed reply still rebuilds the banners, from an empty list, which hides the banner area.
    if (result.isSuccess) bannerList = result
    headerBinding.bannerParent.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
    headerBinding.banner.adapter = BannerAdapter(banners.toMutableList(), requireContext())
    finishRefresh()
    showErrorIfEmpty(result.isSuccess, result.message)
  }

  fun onAdsLoaded(result: AdList) {
    if (result.isSuccess) adList = result
    // The container is emptied first, so repeated replies don't stack blocks.
    val container = headerBinding.root.findViewById<LinearLayout>(R.id.hsq_container)!!
    container.removeAllViews()
    val events = result.list ?: emptyList()
    for (event in events) {
      container.addView(adView(event))
    }
    headerBinding.ads.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE
  }

  private fun adView(event: AdEvent): View {
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.VERTICAL
    layout.setPadding(insetPx, insetPx, insetPx, insetPx)
    val title = TextView(context)
    title.text = event.title
    layout.addView(title)
    // showType 1 is a single 160x80dp image, 4 is a list of child titles, and any other value a
    // row of goods cards.
    when (event.showType) {
      1 -> {
        val cover = ImageView(context)
        layout.addView(cover, LinearLayout.LayoutParams(UiUtils.dp2px(160f), UiUtils.dp2px(80f)))
        if (event.coverImage.isNotEmpty()) GlideApp.with(this).load(event.coverImage).into(cover)
        cover.setOnClickListener(AdBannerClickListener(this, event, layout))
      }
      4 -> for (child in event.childActivityList ?: emptyList()) {
        val text = TextView(context)
        text.text = child.title
        text.setOnClickListener(AdEventClickListener(this, child, layout))
        layout.addView(text)
      }
      else -> {
        val row = LinearLayout(context)
        layout.addView(row)
        val inflater = LayoutInflater.from(context)
        (event.itemList ?: emptyList()).forEachIndexed { index, goods ->
          val item = inflater.inflate(R.layout.hsq_item, row, false) as LinearLayout
          item.findViewById<TextView>(R.id.price)!!.text = "¥${goods.salePrice}"
          item.findViewById<TextView>(R.id.profit)!!.text = "赚¥${goods.earn}"
          // Shows an empty coupon label when couponAmount is null or not above 0.
          item.findViewById<TextView>(R.id.coupon)!!.text =
              if ((goods.couponAmount ?: 0) > 0) "券${goods.couponAmount}元" else ""
          GlideApp.with(this).load(goods.pictUrl).into(item.findViewById<ImageView>(R.id.image)!!)
          item.setOnClickListener(ProductClickListener(requireActivity(), goods, index, layout, row,
              item, requireActivity(), inflater, this, event, item))
          row.addView(item)
        }
      }
    }
    title.setOnClickListener(AdPopupClickListener(this, event, layout))
    return layout
  }

  fun onCategoriesLoaded(result: CategorySet) {
    if (result.isSuccess) categorySet = result
    categories = result.list
    // Keeps the selection when it still exists: a stored index of 5 with a new list of 3 falls
    // back to 0.
    if (selectedCategoryIndex >= categories.size) selectedCategoryIndex = 0
    headerBinding.categories.removeAllViews()
    categories.forEachIndexed { index, category ->
      val tab = TextView(context)
      tab.text = category.name
      tab.gravity = Gravity.CENTER
      tab.setPadding(UiUtils.dp2px(12f), UiUtils.dp2px(10f), UiUtils.dp2px(12f), UiUtils.dp2px(10f))
      tab.setOnClickListener { selectCategory(index) }
      headerBinding.categories.addView(tab, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    // With no tabs no goods are requested, so the refresh ends here. Otherwise it ends when the
    // goods reply arrives.
    if (categories.isEmpty()) {
      finishRefresh()
      showErrorIfEmpty(result.isSuccess, result.message)
    } else {
      selectCategory(selectedCategoryIndex)
    }
  }

  /** Marks the tab and loads page 1 of its goods; the filter bar shows only for sortable ones. */
  fun selectCategory(index: Int) {
    selectedCategoryIndex = index
    for (i in 0 until headerBinding.categories.childCount) {
      (headerBinding.categories.getChildAt(i) as TextView).isSelected = i == index
    }
    // Throws if index is outside categories; the tab clicks only pass indices of tabs built from
    // this list.
    val category = categories[index]
    headerBinding.filters.visibility = if (category.canSort) View.VISIBLE else View.GONE
    reloadPending = true
    pageNumber = 1
    // The header bar's sort and filters are sent even when the bar is hidden for a non-sortable
    // category.
    requestGoods(category.categoryValue, category.sourceId, 1, pageSize,
        headerBinding.filters.orderBy, headerBinding.filters.filterMap)
  }

  fun onGoodsLoaded(result: GoodsList) {
    finishRefresh()
    // Load-more is finished only for appended pages; page-1 replies only end the pull refresh.
    if (!reloadPending) binding.refresher.finishLoadMore(result.isSuccess)
    if (result.isSuccess) {
      val goods = result.data?.goods ?: emptyList()
      if (reloadPending) pageNumber = 1
      pageNumber++
      goodsAdapter.setData(goods, reloadPending)
      binding.refresher.setEnableLoadMore(goods.size >= pageSize)
      filterCallback?.invoke()
      filterCallback = null
    } else {
      UiUtils.showToast(context, result.message)
    }
    // Cleared after any reply, failed or not, so the next reply appends unless a selection or
    // filter change sets it again.
    reloadPending = false
  }

  private fun finishRefresh() {
    binding.refresher.finishRefresh()
  }

  /** The error layout shows when a reply failed and nothing at all has been shown yet. */
  private fun showErrorIfEmpty(ok: Boolean, message: String?) {
    // When banners fail but categories loaded earlier, categorySet is set, so only the toast
    // shows.
    val empty = bannerList == null && adList == null && categorySet == null
    headerBinding.noNet.errorLayout.visibility = if (!ok && empty) View.VISIBLE else View.GONE
    if (!ok) UiUtils.showToast(context, message)
  }

  /** One image per banner; a tap opens the banner's link through the router. */
  class BannerAdapter(private val banners: MutableList<BannerBean>, private val context: Context) : PagerAdapter() {
    override fun getCount(): Int = banners.size

    /**
     * instantiateItem returns the image itself as the page key, so a view matches only its own
     * key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val banner = banners[position]
      val image = ImageView(context)
      image.scaleType = ImageView.ScaleType.CENTER_CROP
      GlideApp.with(context).load(banner.image).into(image)
      // Each image keeps its own banner, so the tap opens that banner's action.
      image.setOnClickListener { Router.navigate(banner.action) }
      container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
      container.removeView(item as View)
    }
  }

  companion object {
    /**
     * Static accessors for callers outside the fragment; loaderOf returns the fragment unchanged.
     */
    @JvmStatic
    fun bindingOf(fragment: SelectFragment): SearchListBinding = fragment.binding

    @JvmStatic
    fun loaderOf(fragment: SelectFragment): SelectFragment = fragment
  }
}
