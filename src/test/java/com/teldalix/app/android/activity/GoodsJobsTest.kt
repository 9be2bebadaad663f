package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.account.Account
import app.account.AccountStore
import app.account.ui.CategoryLoadMoreListener
import app.account.ui.ResetRefreshListener
import app.account.ui.SearchFragment
import app.account.ui.SelectFragment
import app.account.ui.GoodsListFragment
import app.account.ui.dataCount
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldalix.app.android.entity.GoodsBean
import com.teldalix.app.android.view.FilterView
import com.teldalix.live.sale.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer

/** The goods jobs (selection tab, filters, search, goods lists, collect, product page, analysis) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsJobsTest {
    private lateinit var session: StubSession
    private lateinit var server: StubServer
    private lateinit var token: String
    /**
     * Holds every controller that open() created, so stop can end each one's lifecycle.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        // the stand-in on port 0 with a signed-in user; the suggestion host goes to it too (server.baseUrl)
        session = StubSession("13911112222")
        server = session.server
        token = session.account.token
        // Trampoline runs scheduled work at once on the calling thread, so no waiting is needed
        // after a tap.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // Screens are torn down while the session's server is still up.
        screens.forEach { it.pause().stop().destroy() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        session.stop()
    }

    private fun call(path: String): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        // If token was never assigned, the lateinit check sends an empty key instead of throwing.
        conn.setRequestProperty("x-hongren-http-key", if (::token.isInitialized) token else "")
        // The body is decoded as UTF-8 and must be a JSON object.
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        // setClass points the given intent at the type, so callers pass only extras.
        val controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()
        screens.add(controller)
        // Idling runs work posted during setup before the screen is handed back.
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Every item is cast to GoodsBean; any other item type throws ClassCastException.
     */
    private fun items(adapter: base.BaseListAdapter<*, *>) = adapter.items.map { it as GoodsBean }

    private fun selectFragment(): Pair<MainActivity, SelectFragment> {
        val main = open(MainActivity::class.java, Intent().putExtra("tab", 1))
        // single() requires exactly one SelectFragment among the main screen's fragments.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<SelectFragment>().single()
        ShadowLooper.idleMainLooper()
        return main to fragment
    }

    @Test
    fun selectionTabShowsBannersAdsCategoriesAndPagesTheCategoryGoods() {
        val (main, f) = selectFragment()
        assertTrue(f.headerBinding.banner.adapter!!.count > 0)
        assertTrue(f.headerBinding.root.findViewById<android.view.ViewGroup>(R.id.hsq_container)!!.childCount > 0)
        assertTrue(f.categories.isNotEmpty())
        // The header holds one child per category.
        assertEquals(f.categories.size, f.headerBinding.categories.childCount)
        val first = items(f.goodsAdapter)
        val category = f.categories[0]
        // pageIndex is appended per page: page + 1 asks for the first page and page + 2 for the
        // second.
        val page = "/api/item/getCategoryItems.do?categoryValue=${category.categoryValue}&sourceId=${category.sourceId}&pageSize=20&pageIndex="
        assertEquals(ids(page + 1), first.map { it.unionID })

        CategoryLoadMoreListener(f).onLoadMore(f.binding.refresher)
        // Loading more appends page 2 after page 1.
        assertEquals(ids(page + 1) + ids(page + 2), items(f.goodsAdapter).map { it.unionID })

        ResetRefreshListener(f).onRefresh(f.binding.refresher)
        // A refresh drops back to page 1 alone.
        assertEquals(ids(page + 1), items(f.goodsAdapter).map { it.unionID })

        // another category loads its own goods
        if (f.categories.size > 1) {
            f.headerBinding.categories.getChildAt(1).performClick()
            val second = f.categories[1]
            // Tapping the second category replaces the list with that category's first page.
            assertEquals(ids("/api/item/getCategoryItems.do?categoryValue=${second.categoryValue}&sourceId=${second.sourceId}&pageSize=20&pageIndex=1"),
                items(f.goodsAdapter).map { it.unionID })
        }

        // a retry asks only for what is missing
        f.categorySet = null
        f.headerBinding.noNet.errorLayout.performClick()
        // Clearing categorySet and tapping the error layout must leave categorySet filled again.
        assertTrue(f.categorySet != null)

        f.binding.searchIcon.performClick()
        f.binding.collection.performClick()
        assertEquals(CollectActivity::class.java.name, nextStarted(main).component!!.className)
        f.binding.searchLayout.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun sortFilterAndColumnsReloadPageOneWithTheNewQuery() {
        // Type 3 with an empty query opens the list that shows the filter bar.
        val activity = open(GoodsListActivity::class.java, Intent().putExtra("title", "").putExtra("type", 3).putExtra("query", ""))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>().first()
        ShadowLooper.idleMainLooper()
        val filters = fragment.binding().filters
        val adapter = fragment.adapter

        filters.findViewById<View>(R.id.price_sorter)!!.performClick()
        // The price sorter cycles through price_asc, price_des and null, and each step reloads the
        // list.
        assertEquals("price_asc", filters.orderBy)
        val prices = items(adapter).map { it.salePrice!!.toDouble() }
        assertEquals(prices.sorted(), prices)
        filters.findViewById<View>(R.id.price_sorter)!!.performClick()
        assertEquals("price_des", filters.orderBy)
        filters.findViewById<View>(R.id.price_sorter)!!.performClick()
        assertEquals(null, filters.orderBy)
        filters.findViewById<View>(R.id.profit_sorter)!!.performClick()
        // The profit sorter orders by commission rate, highest first.
        assertEquals("tk_rate_des", filters.orderBy)
        val rates = items(adapter).map { it.commissionRate!!.toDouble() }
        assertEquals(rates.sortedDescending(), rates)

        filters.findViewById<View>(R.id.mode)!!.performClick()
        // The mode toggle switches the layout to two columns.
        assertEquals(2, fragment.manager.spanCount)

        filters.findViewById<View>(R.id.filter)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.coupon)!!.performClick()
        // The coupon toggle sets hasCoupon to "1" and reloads with only couponed goods.
        assertEquals("1", filters.filterMap["hasCoupon"])
        assertTrue(items(adapter).all { (it.couponAmount ?: 0) > 0 })
        dialog.findViewById<android.widget.EditText>(R.id.price_low)!!.setText("10")
        dialog.findViewById<android.widget.EditText>(R.id.price_high)!!.setText("50")
        dialog.findViewById<View>(R.id.save)!!.performClick()
        // Saving applies the 10 to 50 price range; startPrice then holds "10".
        assertEquals("10", filters.filterMap["startPrice"])
        assertTrue(items(adapter).all { it.salePrice!!.toDouble() in 10.0..50.0 })
        dialog.findViewById<View>(R.id.reset)!!.performClick()
        // Reset empties every filter.
        assertTrue(filters.filterMap.isEmpty())
    }

    @Test
    fun searchShowsHotWordsSuggestionsHistoryResultsAndSimilarGoods() {
        call("/api/item/search.do?query=" + URLEncoder.encode("面膜", "UTF-8"))
        val activity = open(SearchActivity::class.java)
        assertTrue(activity.binding.hotContainer.childCount > 0)

        // typing asks the suggestion host (served by the stand-in) and lists its phrases
        activity.binding.searchInput.setText("面")
        // Typing one character brings up the suggestion list with at least one phrase.
        assertEquals(View.VISIBLE, activity.binding.recommendLayout.visibility)
        assertTrue(activity.binding.recommendLayout.childCount > 0)

        activity.search("面膜")
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        assertEquals(View.VISIBLE, activity.binding.resultLayout.visibility)
        // The word just searched sits first in the history.
        assertEquals("面膜", (activity.binding.historyContainer.getChildAt(0) as TextView).text.toString())
        val adapter = (fragment.binding.list.adapter as base.BaseListAdapter<*, *>)
        assertTrue(adapter.dataCount > 0)
        // On the default tab, every result must have sourceId 1.
        assertTrue(items(adapter).all { it.sourceId() == 1 })

        activity.binding.jdSearchLayout.performClick()
        // Tapping the second search source sets the fragment's startPage to 2.
        assertEquals(2, fragment.startPage)

        activity.search("zzzz-nothing")
        // A query with no matches still shows the adapter's header and a non-empty list.
        assertTrue(adapter.hasHeader)
        assertTrue(adapter.dataCount > 0)

        activity.binding.historyClearButton.performClick()
        assertEquals(0, activity.binding.historyContainer.childCount)
    }

    /**
     * sourceId is read by reflection from the declared field and must be an Int.
     */
    private fun GoodsBean.sourceId(): Int = GoodsBean::class.java.getDeclaredField("sourceId").apply { isAccessible = true }.getInt(this)

    /**
     * Returns the unionItemId values from data.list, in order, for comparison with the adapter's
     * unionIDs.
     */
    private fun ids(path: String) =
        call(path)["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject["unionItemId"].asString }

    @Test
    fun goodsListsPageOnTaobaoAndJdTabs() {
        // Type 1 is matched against famousItems and type 2 against highRateItems; each screen has
        // two tabs, for sourceId 1 and sourceId 2.
        for ((type, path) in listOf(1 to "famousItems", 2 to "highRateItems")) {
            val activity = open(GoodsListActivity::class.java, Intent().putExtra("title", "t").putExtra("type", type))
            val lists = activity.supportFragmentManager.fragments.filterIsInstance<GoodsListFragment>()
            assertEquals(2, lists.size)
            // These lists hide the filter bar.
            assertEquals(View.GONE, lists[0].binding().filters.visibility)
            assertEquals(ids("/api/item/$path.do?sourceId=1&pageIndex=1&pageSize=20"), items(lists[0].adapter).map { it.unionID })
            assertTrue(lists[0].adapter.dataCount > 0)
            // the next page is appended
            app.account.ui.LoadMoreListener(lists[0]).onLoadMore(lists[0].binding().refresher)
            assertEquals(ids("/api/item/$path.do?sourceId=1&pageIndex=1&pageSize=20") + ids("/api/item/$path.do?sourceId=1&pageIndex=2&pageSize=20"),
                items(lists[0].adapter).map { it.unionID })
            activity.binding.jd.performClick()
            ShadowLooper.idleMainLooper()
            // The second tab loads page 1 for sourceId 2 into the second fragment.
            assertEquals(ids("/api/item/$path.do?sourceId=2&pageIndex=1&pageSize=20"), items(lists[1].adapter).map { it.unionID })
        }
        val keyword = open(GoodsListActivity::class.java, Intent().putExtra("title", "").putExtra("type", 3).putExtra("query", "面膜"))
        keyword.binding.search.performClick()
        val intent = nextStarted(keyword)
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        // The search button passes the current keyword on to SearchActivity.
        assertEquals("面膜", intent.getStringExtra("query"))
    }

    @Test
    fun collectListsRemovesOneAndManyAndShowsTheEmptyState() {
        // Marks the first three search results in order.
        val ids = call("/api/item/search.do?pageSize=3")["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject["unionItemId"].asString }
        ids.forEach { call("/api/item/addMark.do?itemId=$it") }
        val activity = open(CollectActivity::class.java)
        val adapter = activity.binding.list.adapter as base.BaseListAdapter<*, *>
        // The newest mark comes first, so marks a, b, c list as c, b, a.
        assertEquals(ids.reversed(), items(adapter).map { it.unionID })

        activity.presenter.showNotice(ids[2])   // the swiped row's cancel
        // Removing ids[2] leaves ids[1] and then ids[0].
        assertEquals(ids.take(2).reversed(), items(adapter).map { it.unionID })

        activity.binding.edit.performClick()
        activity.binding.selectAllLayout.performClick()
        assertTrue(items(adapter).all { it.isSelectedByUser })
        activity.binding.deleteButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.noData.emptyLayout.visibility)
        assertEquals(0, adapter.dataCount)
        // Alpha 255 means the empty layout's background is fully opaque.
        assertEquals(255, activity.binding.noData.emptyLayout.background?.alpha)   // covers the deleted rows
        // An empty marks list on the server shows that the bulk delete reached it.
        assertEquals(0, call("/api/item/getMarkItems.do")["data"].asJsonObject["list"].asJsonArray.size())
    }

    @Test
    fun aGoodsTapOpensTheProductPage() {
        val (main, f) = selectFragment()
        val goods = items(f.goodsAdapter)[0]
        f.binding.list.measure(0, 0)
        // Measuring and laying out the list creates view holders that can be clicked; the
        // 1080x4000 size gives the rows room.
        f.binding.list.layout(0, 0, 1080, 4000)
        // Position 1 is checked against items[0], so one row sits ahead of the goods.
        f.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = nextStarted(main)
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.extras.toString().contains("/action/shop/product.html?id=${goods.unionID}"))
    }

    @Test
    fun sellerAnalysisShowsHeaderChartTagsAndRecommendedGoods() {
        val activity = open(RecommendActivity::class.java, Intent().putExtra("from", 0)
            .putStringArrayListExtra("tags", arrayListOf("美妆", "穿搭")).putStringArrayListExtra("cats", arrayListOf("美妆")))
        // The tags are joined with 、 in the title.
        assertEquals("美妆、穿搭", activity.binding.titleText.text.toString())
        val chart = activity.binding.statusIcon.parent as android.view.ViewGroup
        screens.last().newIntent(Intent().putStringArrayListExtra("tags", arrayListOf("美妆"))
            .putStringArrayListExtra("cats", arrayListOf("美妆", "穿搭")))
        // After the new intent, the chart's labels follow the new cats list, in order.
        assertEquals(listOf("美妆", "穿搭"), (0 until chart.childCount).mapNotNull { (chart.getChildAt(it) as? TextView)?.text?.toString() })
        val cards = activity.binding.goodsContainer.childCount
        assertTrue(cards > 0)
        activity.binding.backLayout.performClick()   // "change"
        assertTrue(activity.binding.goodsContainer.childCount > 0)
        activity.binding.footerLayout.performClick()  // "more"
        val more = nextStarted(activity)
        assertEquals(MainActivity::class.java.name, more.component!!.className)
        // "more" opens MainActivity on tab 1.
        assertEquals(1, more.getIntExtra("tab", 0))

        // from the analysis: without a result the edit page opens
        val analysis = open(RecommendActivity::class.java, Intent().putExtra("from", 1))
        val next = nextStarted(analysis)
        val hasResult = call("/api/home/analysisV2.do")["data"].asJsonObject["isEmpty"].asInt != 1
        if (hasResult) assertEquals(View.VISIBLE, analysis.binding.toolbarInclude.result.visibility)
        else assertTrue(next.getStringExtra("url")!!.contains("/action/setting/fans.html"))
    }

    @Test
    fun sellerAnalysisOfSevenCategoriesShowsTheFiveHighest() {
        // Marks one item from each of the first seven home categories, giving the analysis seven
        // categories.
        call("/api/category/getHomeCategory.do")["data"].asJsonObject["list"].asJsonArray.take(7).forEach {
            val goods = call("/api/item/getCategoryItems.do?pageSize=1&categoryValue=" + it.asJsonObject["categoryValue"].asString)
            call("/api/item/addMark.do?itemId=" + goods["data"].asJsonObject["list"].asJsonArray[0].asJsonObject["unionItemId"].asString)
        }
        val analysis = open(RecommendActivity::class.java, Intent().putExtra("from", 1))
        assertEquals(View.VISIBLE, analysis.binding.toolbarInclude.result.visibility)
        val chart = analysis.binding.statusIcon.parent as android.view.ViewGroup
        // With seven marked categories, the chart shows exactly five text labels.
        assertEquals(5, (0 until chart.childCount).count { chart.getChildAt(it) is TextView })
        analysis.binding.toolbarInclude.result.performClick()   // the report's recommended goods
        assertTrue(analysis.binding.goodsContainer.childCount > 0)
    }
}
