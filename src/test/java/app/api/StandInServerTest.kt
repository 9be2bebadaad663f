package app.api

import app.account.AccountStore
import app.network.ServerConfig
import com.teldalix.app.android.MyApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** The app's own repositories against the server stand-in in stubs/, through the server.baseUrl setting. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    /**
     * Wrapped in a synchronized list so that the server's log callback and the test thread can
     * both touch it.
     */
    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 leaves the choice of port to the system, so the base URL is read from the started
        // server rather than fixed.
        server = StubServer(0) { log.add(it) }.start()
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        // Work that the repositories observe on the main thread runs at once on the calling
        // thread, so blockingFirst returns without driving a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // The hook and the property are cleared before the server stops, so the next test starts
        // with neither set.
        RxAndroidPlugins.reset()
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    private fun logIn(mobile: String): String {
        val login = LoginRepository()
        assertTrue(login.sendSmsCode(mobile).blockingFirst().isSuccess)
        // Takes the last match, so an older code for the same number is passed over. A log line
        // "code for 13812345678: 4821" yields "4821".
        val code = log.mapNotNull { Regex("code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.last()
        // Appending "1" gives a code that cannot equal the issued one (4821 becomes 48211), so
        // this attempt must fail. The next line shows that the failure does not use up the real
        // code.
        assertFalse(login.login(mobile, code + "1", "device-1").blockingFirst().isSuccess)
        val entity = login.login(mobile, code, "device-1").blockingFirst()
        assertTrue(entity.isSuccess)
        val account = entity.toAccount()
        // Stored so that requests made after this, such as the user detail below, go out as this
        // user.
        AccountStore.getInstance(MyApp.instance).saveAccount(account)
        return account.token
    }

    @Test
    fun logsInWithTheCodeTheStandInIssued() {
        val token = logIn("13812345678")
        assertTrue(token.isNotEmpty())
        // The detail answering for the mobile that was just logged in ties the saved account to
        // the request.
        assertEquals("13812345678", UserApi().getUserDetail().blockingFirst().data?.mobile)
    }

    @Test
    fun filteredSearchGivesOnlyMatchingGoodsInOrder() {
        // startPrice and endPrice are checked below as an inclusive range, 30.0..100.0. hasCoupon
        // "1" is checked as couponAmount > 0.
        val filters = mapOf("startPrice" to "30", "endPrice" to "100", "hasCoupon" to "1")
        val goods = SearchApi().search("女", 1, 1, 50, "price_asc", filters).blockingFirst().data!!.goods
        assertTrue(goods.isNotEmpty())
        // Every returned item must match the keyword, the price range and the coupon filter at the
        // same time.
        for (item in goods) {
            assertTrue(item.title!!.contains("女"))
            assertTrue(item.salePrice!!.toDouble() in 30.0..100.0)
            assertTrue(item.couponAmount!! > 0)
        }
        val prices = goods.map { it.salePrice!!.toDouble() }
        // With "price_asc", the prices must already be in ascending order as returned.
        assertEquals(prices.sorted(), prices)
    }

    @Test
    fun deletedMarkNoLongerLists() {
        val token = logIn("13900000001")
        // Takes the first result's unionID from a one-item search, to use as the item to mark.
        val itemId = SearchApi().search("女", 1, 1, 1, null, emptyMap()).blockingFirst().data!!.goods.first().unionID
        // the product page marks an item the way the page does it
        val mark = URL("${server.baseUrl()}/api/item/addMark.do?itemId=$itemId").openConnection() as HttpURLConnection
        // The mark is made over raw HTTP, carrying the token in the auth key header, rather than
        // through a repository.
        mark.setRequestProperty("x-hongren-http-key", token)
        // Reading the whole body waits for the reply, so the mark exists before GoodsRepository
        // lists the marks.
        mark.inputStream.use { it.readBytes() }

        val marks = GoodsRepository()
        assertEquals(listOf(itemId), marks.getGoodsList().blockingFirst().data!!.goods.map { it.unionID })
        assertTrue(marks.removeGoods(itemId).blockingFirst().isSuccess)
        // After removeGoods succeeds, the list must be empty, which shows the single mark was the
        // one removed.
        assertTrue(marks.getGoodsList().blockingFirst().data!!.goods.isEmpty())
    }
}
