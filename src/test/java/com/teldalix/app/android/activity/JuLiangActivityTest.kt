package com.teldalix.app.android.activity

import android.app.Activity
import android.os.Looper
import android.webkit.CookieManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Juliang: the service login page, the agreement and role scripts, then the session cookies uploaded. */
@RunWith(RobolectricTestRunner::class)
class JuLiangActivityTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        session = StubSession()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun scriptsRunAndCookiesUploaded() {
        val screen = Robolectric.buildActivity(JuLiangActivity::class.java).setup().get()
        val web = shadowOf(screen.binding.webView)
        assertEquals(screen.serviceLoginUrl, web.lastLoadedUrl)
        val looper = shadowOf(Looper.getMainLooper())

        // login page: the selector script, then the agreement poll finds one box and ticks it
        web.webViewClient.onPageFinished(screen.binding.webView, screen.serviceLoginUrl)
        assertEquals(JuLiangActivity.SELECTOR_SCRIPT, web.lastEvaluatedJavascript)
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(web.lastEvaluatedJavascript.contains(".account-center-agreement-check').length"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("0")
        looper.idleFor(Duration.ofMillis(100))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("1")
        assertEquals("javascript:\$('.account-center-agreement-check').click();", web.lastEvaluatedJavascript)

        // role page: the first role is picked and settled, then the first page loads again
        screen.binding.webView.loadUrl(screen.settleUrl)
        web.webViewClient.onPageFinished(screen.binding.webView, screen.settleUrl)
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        looper.idleFor(Duration.ofMillis(100))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("2")
        assertTrue(web.lastEvaluatedJavascript.contains(".settle-container-operation__btn').click()"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(screen.serviceLoginUrl, web.lastLoadedUrl)

        // a logged-in page: its cookies go to the server
        val home = "https://buyin.jinritemai.com/dashboard"
        CookieManager.getInstance().setCookie(home, "sessionid=abc123")
        web.webViewClient.onPageFinished(screen.binding.webView, home)
        StubSession.waitFor("cookies uploaded") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(session.call("/api/my/detail.do").getAsJsonObject("data")["is_bind_juliang"].asBoolean)
    }
}
