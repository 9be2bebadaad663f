package com.teldalix.app.android.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.account.Account
import app.account.AccountStore
import app.account.ui.IndexFragment
import app.databinding.HomeBindingBase
import app.network.ServerConfig
import app.ui.list.ArticleAdapter
import app.ui.list.MessageAdapter
import com.tencent.android.tpush.XGPushDelivery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import server.pushTokenFor
import server.sessionFor

/** The main screen's jobs against the server stand-in: tabs, home, articles, messages, deep links and push. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val mobile = "13900001111"
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer(0) {}.start()
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        val (token, id) = server.sessionFor(mobile)
        AccountStore.getInstance(app).saveAccount(Account().apply { this.token = token; userId = id.toInt() })
    }

    /** Runs while the stand-in is down: the screen sees a network error. Then the stand-in is back. */
    private fun offline(down: () -> Unit) {
        server.stop()
        down()
        signIn()
    }

    @After
    fun stop() {
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    private fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // advances the looper clock too, so animations (pull to refresh) run on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    private fun main(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun tab(main: MainActivity, i: Int): Fragment = main.supportFragmentManager.findFragmentByTag("main_${i + 1}")!!

    private fun header(index: IndexFragment): HomeBindingBase =
            DataBindingUtil.getBinding((index.binding.list.adapter as ArticleAdapter).header!!)!!

    private fun started(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun tabsSwitchAndTheTabExtraOrSavedStatePicksTheFirst() {
        val controller = main(Intent(app, MainActivity::class.java).putExtra("tab", 2))
        var main = controller.get()
        assertTrue(tab(main, 2).isVisible)
        assertFalse(tab(main, 0).isVisible)

        main.binding.mainTab.firstLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab(main, 0).isVisible && main.binding.mainTab.firstLayout.isSelected)
        assertFalse(tab(main, 2).isVisible || main.binding.mainTab.thirdLayout.isSelected)
        // the home tab loads its data when shown
        val index = tab(main, 0) as IndexFragment
        waitUntil("home articles") { (index.binding.list.adapter as ArticleAdapter).getDataCount() > 0 }

        main.binding.mainTab.fourthLayout.performClick()
        controller.recreate()
        main = controller.get()
        assertTrue(tab(main, 3).isVisible && main.binding.mainTab.fourthLayout.isSelected)
        assertFalse(tab(main, 0).isVisible)
    }

    @Test
    fun aTabKeepsItsPresenterWhenItsViewIsMadeAgainAndClosingBeforeTheViewsIsSafe() {
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create().destroy()

        val main = main().get()
        val index = tab(main, 0) as IndexFragment
        val presenter = index.presenter
        main.supportFragmentManager.beginTransaction().detach(index).commitNow()
        main.supportFragmentManager.beginTransaction().attach(index).commitNow()
        assertSame(presenter, index.presenter)
    }

    @Test
    fun homeShowsBannersGoodsUserAndEntries() {
        val main = main().get()
        val index = tab(main, 0) as IndexFragment
        waitUntil("banners and goods") {
            header(index).banner.adapter?.count == 9 && header(index).menuLayoutTwo.childCount == 4
        }
        assertEquals("用户1111", index.binding.nick.text.toString())
        // the welcome message is unread
        assertTrue(index.binding.showEmpty)
        // a banner tap routes its link
        waitUntil("banner pages") { header(index).banner.childCount > 0 }
        header(index).banner.getChildAt(0).performClick()
        assertTrue(started(main).getStringExtra(WebActivity.KEY_URL)!!.startsWith(server.baseUrl() + "/action/"))

        val first = header(index).menuLayoutTwo.getChildAt(0)
        val firstTitle = DataBindingUtil.getBinding<app.databinding.GoodsCardBindingBase>(first)!!.name.text
        first.performClick()
        val product = started(main)
        assertEquals(WebActivity::class.java.name, product.component!!.className)
        assertTrue(product.getStringExtra(WebActivity.KEY_URL)!!.startsWith(server.baseUrl() + "/action/shop/product.html?id="))

        // "换一批" brings another batch
        header(index).bottomFrame.performClick()
        waitUntil("another batch") {
            DataBindingUtil.getBinding<app.databinding.GoodsCardBindingBase>(header(index).menuLayoutTwo.getChildAt(0))!!.name.text != firstTitle
        }

        header(index).menuIconThree.performClick()
        assertEquals(server.baseUrl() + "/action/setting/auth.html?platform=taobao", started(main).getStringExtra(WebActivity.KEY_URL))
        header(index).menuIconOne.performClick()
        assertEquals(DouyinLoginActivity::class.java.name, started(main).component!!.className)
        header(index).menuIconTwo.performClick()
        assertEquals(BindKuaiShouActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun homeArticlesPageRefreshAndRetryAfterNetworkError() {
        lateinit var index: IndexFragment
        offline {
            index = tab(main().get(), 0) as IndexFragment
            waitUntil("the network error") { index.binding.noNet.errorLayout.visibility == View.VISIBLE }
        }
        val adapter = index.binding.list.adapter as ArticleAdapter
        index.binding.noNet.errorLayout.performClick()
        waitUntil("articles after retry") { adapter.getDataCount() == 6 }
        assertEquals(View.GONE, index.binding.noNet.errorLayout.visibility)

        // pull to refresh with pages of 4, then load the rest
        index.pageSize = 4
        index.binding.refresher.autoRefresh()
        waitUntil("refreshed first page") { index.isRefreshing && adapter.getDataCount() == 4 }
        index.binding.refresher.autoLoadMore()
        waitUntil("second page") { adapter.getDataCount() == 6 }

    }

    @Test
    fun messagesListRoutesTapsAndTheNotificationBanner() {
        val main = main().get()
        (tab(main, 0) as IndexFragment).binding.message.performClick()
        val opened = started(main)
        assertEquals(MessageActivity::class.java.name, opened.component!!.className)

        val messages = Robolectric.buildActivity(MessageActivity::class.java, opened).setup().get()
        val adapter = messages.binding.list.adapter as MessageAdapter
        waitUntil("the welcome message") { adapter.getDataCount() == 1 }
        assertEquals(View.GONE, messages.binding.noData.root.visibility)
        waitUntil("the row") { messages.binding.list.findViewHolderForAdapterPosition(0) != null }
        messages.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(1, adapter.items[0].status)
        assertEquals(server.baseUrl() + "/action/article/1.html", started(main).getStringExtra(WebActivity.KEY_URL))

        messages.binding.refresher.autoRefresh()
        waitUntil("refresh") { messages.refreshing && adapter.getDataCount() == 1 }

        messages.binding.notifyHint.root.performClick()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(messages).nextStartedActivity.action)
        messages.binding.notifyHint.close.performClick()
        assertFalse(messages.binding.showEmpty)

        // a first load that fails, then a refresh that succeeds, shows the list without the error
        lateinit var retried: MessageActivity
        offline {
            retried = Robolectric.buildActivity(MessageActivity::class.java, opened).setup().get()
            waitUntil("the network error") { retried.binding.noNet.errorLayout.visibility == View.VISIBLE }
        }
        retried.binding.refresher.autoRefresh()
        waitUntil("the list") { (retried.binding.list.adapter as MessageAdapter).getDataCount() == 1 }
        assertEquals(View.GONE, retried.binding.noNet.errorLayout.visibility)
    }

    @Test
    fun deepLinksOpenTheirRoutesAlsoOnARunningMainScreen() {
        val controller = main(Intent(Intent.ACTION_VIEW, Uri.parse("hongren://app-host.example/selection/hot")))
        val main = controller.get()
        val hot = started(main)
        assertEquals(GoodsListActivity::class.java.name, hot.component!!.className)
        assertEquals(1, hot.getIntExtra("type", 0))

        val page = server.baseUrl() + "/action/article/2.html"
        controller.newIntent(Intent(Intent.ACTION_VIEW,
                Uri.parse("hongren://app-host.example/webview/simple?url=" + Uri.encode(page))))
        assertEquals(page, started(main).getStringExtra(WebActivity.KEY_URL))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hongren://app-host.example/bind/zhima")))
        assertEquals(ZhimaStatusActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun pushTokenReachesServerAndMessageTapOpensItsRoute() {
        val controller = main()
        waitUntil("the push token on the server") { server.pushTokenFor(mobile) != null }

        XGPushDelivery.deliverTextMessage(app, "分析报告", "您的带货数据分析已生成",
                """{"msgType":1,"url":"hongren://app-host.example/guide/analysis?platform=douyin"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        controller.newIntent(tap)
        val report = started(controller.get())
        assertEquals(RecommendActivity::class.java.name, report.component!!.className)
        assertEquals(1, report.getIntExtra("from", 0))
    }
}
