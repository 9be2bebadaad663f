/*
 * Builds the intents WeChat would send back and starts WXEntryActivity with each of them. The test
 * checks that each SendAuth response is posted to RxBus as a WeChatBean. answer() puts the
 * response into extras, together with the token, content, version, package and checksum extras.
 * The subscription is made before either activity is created, so both posts are recorded in the
 * order they were sent.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.os.Bundle
import app.network.RxBus
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.entity.WeChatBean
import com.teldalix.app.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat: the auth answer WeChat sends to WXEntryActivity reaches the bus the asking screen listens on. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** The intent WeChat sends back: the response's bundle, its token and the message checksum. */
    private fun answer(resp: BaseResp): Intent {
        // The response's fields are written into the bundle by the SDK's own toBundle.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp"
        val sdkVersion = 0x27000d00
        return Intent(MyApp.instance, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
    }

    @Test
    fun authAnswersReachTheBus() {
        // test() subscribes at once and records every WeChatBean posted from now on.
        val posted = RxBus.getInstance().toObservable(WeChatBean::class.java).test()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer(SendAuth.Resp().apply {
            errCode = 0; code = "wx-code-1"; state = "bind"
        })).create().get()
        // The activity must finish itself during create, right after handling the answer.
        assertTrue(entry.isFinishing)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        })).create()

        // Destructuring requires at least two recorded values. The granted answer comes first
        // because it was posted first.
        val (granted, cancelled) = posted.values()
        assertEquals(WeChatBean(true, code = "wx-code-1", state = "bind"), granted)
        // A cancelled auth is posted too, but with loginSuccess false.
        assertFalse(cancelled.loginSuccess)
    }
}
