/*
 * Checks the earnings tab, ProfitFragment, with two accounts that start binds before each test and
 * with orders placed through order. profitTab builds and loads the tab the same way for every
 * test, so setup such as orders or an expired account must happen before it is called. The tests
 * then read bound views, dialogs and started intents. They cover figures for all accounts and for
 * one account, the expired-account banner, ending a refresh when loading fails, picking another
 * month, and the tab's links.
 */
package app.account.ui

import android.os.Looper
import android.widget.TextView
import app.network.ServerConfig
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import app.picker.date.DatePickerDialog
import com.teldalix.app.android.activity.AuthActivity
import com.teldalix.app.android.activity.AboutActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.live.sale.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.expireTaobao

/** The earnings tab's jobs against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EarningsJobsTest {
    /**
     * A new one is made for each test and is stopped after it.
     */
    private lateinit var user: StubUser

    @Before
    fun start() {
        user = StubUser()
        // The accounts are bound in this order, so the second entry of the detail's pids belongs
        // to "tb_bob", which figuresForAllAccountsThenOneAccount relies on.
        user.call("/api/my/bindTaobao.do", mapOf("nick" to "tb_alice"))
        user.call("/api/my/bindTaobao.do", mapOf("nick" to "tb_bob"))
    }

    @After
    fun stop() = user.stop()

    /**
     * Places one order for itemId, dated daysAgo days back; adid is added to the form only when
     * given, and the tests pass an account's adzone_id there.
     */
    private fun order(itemId: String = "612000100101", daysAgo: Int = 0, adid: Long? = null) {
        val form = mutableMapOf("mobile" to "13900002222", "itemId" to itemId, "daysAgo" to "$daysAgo")
        adid?.let { form["adid"] = "$it" }
        user.call("/stub/order.do", form)
    }

    /** The tab in a plain screen of the app (as MainActivity does: added, then onInitData on show). */
    private fun profitTab(): Pair<AboutActivity, ProfitFragment> {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val tab = ProfitFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.onInitData()
        return host to tab
    }

    /**
     * Collects every TextView under view, depth first, so a row can be found by its text.
     */
    private fun textViews(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun figuresForAllAccountsThenOneAccount() {
        // This is the adzone_id of the second account, so the third order below counts for that
        // account only.
        val bobPid = user.call("/api/my/detail.do").getAsJsonObject("data").getAsJsonArray("pids")[1].asJsonObject["adzone_id"].asLong
        order(); order(); order(adid = bobPid)
        val binding = profitTab().second.binding

        assertEquals("3", binding.valueThree.text.toString())          // today's orders, all accounts
        val headers = binding.statusText.parent as android.view.ViewGroup   // each header names the column under it
        // Each header is read at the same child index that its value has in its own row.
        assertEquals(listOf("付款订单 ?", "付款预估收入 ?", "结算预估收入 ?"), listOf(binding.valueThree, binding.priceTag, binding.discountText)
            .map { (headers.getChildAt((it.parent as android.view.ViewGroup).indexOfChild(it)) as TextView).text.toString() })
        assertEquals("0.00", binding.titleText.text.toString())        // nothing settled yet
        // Clicking that account's name filters the figures: the title becomes the nick and only
        // its one order counts.
        textViews(binding.layerContainer).first { it.text == "tb_bob" }.performClick()

        assertEquals("tb_bob", binding.title.text.toString())
        assertEquals("1", binding.valueThree.text.toString())
        // 89.00 at 20.5 % is 18.245, which the tab shows with two decimals as 18.25.
        assertEquals("18.25", binding.priceTag.text.toString())       // 89.00 yuan at 20.5 %
    }

    @Test
    fun anExpiredAccountIsNamedInTheBanner() {
        // The account is expired before profitTab runs, so the first load already sees it as
        // expired.
        user.session.server.expireTaobao("tb_bob")
        val binding = profitTab().second.binding
        assertEquals(android.view.View.VISIBLE, binding.expired.visibility)
        assertEquals("淘宝联盟tb_bob已失效，更新授权查看收益数据", binding.subtitleText.text.toString())
    }

    @Test
    fun pullToRefreshEndsWhenTheAccountsCannotLoad() {
        val binding = profitTab().second.binding
        // The base URL is redirected only after the tab has loaded, so only the refresh's account
        // load fails.
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, "http://127.0.0.1:1")   // nothing answers there
        binding.refreshLayout.autoRefresh()
        // This advances the main looper's clock by five seconds so queued and delayed main-thread
        // work runs; the layout must then be back to None and not stuck refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(RefreshState.None, binding.refreshLayout.state)
    }

    @Test
    fun monthPickerLoadsAndTitlesThatMonth() {
        // This is the last day of the previous month; going dayOfMonth days back from today lands
        // on it, so on the 7th, seven days back is that day.
        val lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1)
        order(daysAgo = LocalDate.now().dayOfMonth)                   // last day of last month
        val binding = profitTab().second.binding

        (binding.monthLabel.parent as android.view.View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The year wheel moves back one only in January, when last month falls in the previous
        // year.
        if (lastMonth.year != LocalDate.now().year) dialog.yearWheel.let { it.setCurrentItem(it.currentItem - 1, false) }
        // Adding 11 modulo 12 steps back one month and wraps around, so index 0 becomes 11 and
        // index 4 becomes 3.
        dialog.monthWheel.let { it.setCurrentItem((it.currentItem + 11) % 12, false) }
        dialog.findViewById<android.view.View>(R.id.positive_button)!!.performClick()

        // The label shows the year only when it differs from the current one, and shows the month
        // with two digits, so 3 appears as 03.
        val year = if (lastMonth.year != LocalDate.now().year) "${lastMonth.year}年" else ""
        assertEquals("月账单($year%02d月)".format(lastMonth.monthValue), binding.monthLabel.text.toString())
        // The single order placed on that day is counted in the picked month.
        assertEquals("1", binding.monthNum1.text.toString())
    }

    @Test
    fun withdrawWithoutCardOpensBankFormAndLinksOpenPages() {
        val (main, fragment) = profitTab()
        val binding = fragment.binding

        // With no card, withdrawing opens AuthActivity with done set to false; the default of true
        // makes the check fail if the extra is missing.
        binding.originText.performClick()
        val auth = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        assertFalse(auth.getBooleanExtra("done", true))

        // The orders column's header opens the explain dialog for that figure.
        binding.statusText.performClick()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains("付款的订单笔数"))

        // The footer opens WebActivity at a URL that ends in the order list path.
        binding.footerLayout.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WebActivity.KEY_URL)!!.endsWith("/action/order/list.html"))
    }
}
