package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.api.UserApi
import app.auth.AppKey
import app.intent.auth.AccountEvent
import app.network.RxBus
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.douyinapi.DouYinEntryActivity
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

/** Douyin: bind by SMS code, by the texted ticket, and by the SDK authorization the account tab hears. */
@RunWith(RobolectricTestRunner::class)
class DouyinLoginActivityTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        session = StubSession()
        DouYinOpenApiFactory.init(AppKey("test-client-key"))
    }

    @After
    fun stop() = session.stop()

    private fun open() = Robolectric.buildActivity(DouyinLoginActivity::class.java,
        Intent(MyApp.instance, DouyinLoginActivity::class.java).putExtra("fromWeb", true)).setup().get()

    /**
     * Any non-null dy_account counts as bound.
     */
    private fun bound() = !session.call("/api/my/detail.do").getAsJsonObject("data")["dy_account"].isJsonNull

    @Test
    fun smsCodeTicketAndSdkBind() {
        val bySms = open()
        assertEquals(session.mobile, bySms.binding.phone.text.toString())
        bySms.binding.send.performClick()
        // The send button being enabled again is taken as the sign that the request returned.
        StubSession.waitFor("code sent") { bySms.binding.send.isEnabled }
        // Takes the last matching log line, so the newest code for the mobile is used.
        val code = session.log.mapNotNull { Regex("douyin code for ${session.mobile}: (\\d+)").find(it)?.groupValues?.get(1) }.last()
        bySms.binding.code.setText(code)
        bySms.binding.login.performClick()
        StubSession.waitFor("bound by code") { bySms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bySms).resultCode)
        assertTrue(bound())

        val byTicket = open()
        byTicket.binding.send.performClick()
        StubSession.waitFor("ticket issued") { byTicket.binding.send.isEnabled }
        byTicket.binding.link.performClick()
        // Tapping link switches to the ticket view, which shows the receiver number.
        assertEquals(View.VISIBLE, byTicket.binding.case2.visibility)
        assertEquals("10690000123", byTicket.binding.receiver.text.toString())
        byTicket.binding.sent.performClick()
        // Tapping sent before the message has arrived keeps the screen open and shows the
        // not-received toast.
        StubSession.waitFor("not yet sent") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "尚未收到短信，请发送后再试" }
        assertFalse(byTicket.isFinishing)
        session.call("/stub/sms-inbound.do", mapOf("from" to session.mobile, "content" to byTicket.binding.content.text.toString()))
        byTicket.binding.sent.performClick()
        StubSession.waitFor("bound by ticket") { byTicket.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(byTicket).resultCode)

        val bySdk = open()
        // The test observer collects AccountEvents posted from here on.
        val posted = RxBus.getInstance().toObservable(AccountEvent::class.java).test()
        bySdk.binding.link2.performClick()
        val web = shadowOf(bySdk).nextStartedActivity
        assertEquals(DouYinWebAuthorizeActivity::class.java.name, web.component!!.className)
        // Adds the auth code to the intent as if the web page had returned it.
        web.putExtra(DouYinWebAuthorizeActivity.EXTRA_AUTH_CODE, "dy-code-7")
        val webScreen = Robolectric.buildActivity(DouYinWebAuthorizeActivity::class.java, web).create().get()
        // The web screen forwards to DouYinEntryActivity, and creating that activity is what posts
        // the event.
        Robolectric.buildActivity(DouYinEntryActivity::class.java, shadowOf(webScreen).nextStartedActivity).create()
        // single() requires exactly one event.
        val event = posted.values().single()
        assertEquals("account", event.state)
        assertTrue(event.isSuccess)
        // what the account tab's presenter does with it
        val detail = UserApi().loginDouyin(session.account.token, event.authCode).test()
        // test() subscribes at once, and the wait ends when the bind call has emitted its one
        // value.
        StubSession.waitFor("bound by sdk") { detail.valueCount() == 1 }
        assertTrue(detail.values().single().isSuccess)
    }
}
