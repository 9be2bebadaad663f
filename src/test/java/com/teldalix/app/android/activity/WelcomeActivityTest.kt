/*
 * Drives WelcomeActivity under Robolectric against a StubServer through the start's three stages
 * in order: the consent dialog, the guide pager, then a delayed route to LoginActivity or
 * MainActivity. Each stage keeps a boolean under ShowTag in its own preference file, PrivacyPolicy
 * or GuidePreference. A missing key reads as true (still to show), and false means answered. Tests
 * skip a stage by writing false with seen, and read outcomes through flag and the application's
 * queue of started activities.
 */
package com.teldalix.app.android.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.account.Account
import app.account.AccountStore
import app.network.ServerConfig
import com.teldalix.live.sale.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** The start: consent dialog, guide, and the route to login or main (WelcomeActivity, GuideFragment, BaseActivity). */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(0) {}.start()
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    /**
     * Defaults to true, so a file that was never written counts as a stage still to show.
     */
    private fun flag(file: String) = app.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(WelcomeActivity.ShowTag, true)

    /**
     * commit writes at once, so an activity built on the next line already reads false.
     */
    private fun seen(file: String) = app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(WelcomeActivity.ShowTag, false).commit()

    private fun nextStarted(): Intent? {
        // Runs queued main-thread work first, because the next activity may be started from a
        // posted message rather than during setup.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun consentDialogShowsLinksAndIsAnsweredOnce() {
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Refusing finishes the activity and leaves the consent flag true, so the next launch asks
        // again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no)!!.performClick()
        assertTrue(first.isFinishing)
        assertTrue(flag(WelcomeActivity.PrivacyPolicy))

        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val html = dialog.findViewById<TextView>(R.id.html)!!
        assertTrue(html.text.startsWith("您可阅读《用户服务声明》和《隐私声明》"))
        val links = (html.text as Spanned).getSpans(0, html.text.length, ClickableSpan::class.java)
        // Pairs the clickable spans, in text order, with their pages: the first with
        // userAgreement.html, the second with legal.html.
        for ((link, page) in links.zip(listOf("userAgreement.html", "legal.html"))) {
            link.onClick(html)
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component?.className)
            assertEquals("${server.baseUrl()}/action/article/$page", web.getStringExtra(WebActivity.KEY_URL))
        }

        // With the guide already seen and no stored account, accepting goes straight to
        // LoginActivity.
        seen(WelcomeActivity.GuidePreference)
        dialog.findViewById<View>(R.id.yes)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(flag(WelcomeActivity.PrivacyPolicy))
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // A third launch shows no new dialog, so the latest dialog is still the one that was
        // answered.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun guideLastPageButtonStoresAndMovesOn() {
        seen(WelcomeActivity.PrivacyPolicy)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.pager)!!
        assertEquals(4, pager.adapter!!.count)
        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the second child of the pager's ViewGroup page; single() fails unless exactly one
        // such page is attached.
        val button = (0 until pager.childCount).map { pager.getChildAt(it) }
            .filterIsInstance<ViewGroup>().map { it.getChildAt(1) }.single() as Button
        button.performClick()
        assertFalse(button.isEnabled)
        assertFalse(flag(WelcomeActivity.GuidePreference))
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun routesByStoredAccountAndSendsLoggedOutUsersToTheStart() {
        seen(WelcomeActivity.PrivacyPolicy)
        seen(WelcomeActivity.GuidePreference)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The route is posted with a delay; advancing looper time by 1000 ms lets it run, and with
        // no account it picks LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // With a stored token and user id, the route picks MainActivity once 1500 ms of looper
        // time pass.
        AccountStore.getInstance(app).saveAccount(Account().apply { token = "key-7"; userId = 7 })
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup()
        // Clearing the account while AboutActivity is open makes its resume start WelcomeActivity
        // in a cleared task and finish itself.
        AccountStore.getInstance(app).clearAccount()
        about.pause().resume()
        val start = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, start.component?.className)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(about.get().isFinishing)
    }
}
