/*
 * Drives BindKuaiShouActivity through one bind. A link that does not match is refused with a hint
 * and the screen stays open. Tapping the label opens the app's profile deep link. On return, the
 * screen pastes the profile link it pulls out of the copied text. Submitting then binds, finishes
 * with RESULT_OK, marks the stored account as linked, and opens the fans page in WebActivity.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.account.AccountStore
import com.teldalix.app.android.MyApp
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
import org.robolectric.shadows.ShadowToast

/** Kuaishou: open the app link, paste the copied profile link on return, a wrong link's hint, then the bind. */
@RunWith(RobolectricTestRunner::class)
class BindKuaiShouActivityTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        session = StubSession()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun pastedProfileLinkBinds() {
        val controller = Robolectric.buildActivity(BindKuaiShouActivity::class.java).setup()
        val screen = controller.get()
        val clipboard = MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        screen.binding.bindKsBinding.ksLink.setText("https://example.com/u/1")
        screen.binding.submitButton.performClick()
        StubSession.waitFor("hint") { ShadowToast.getTextOfLatestToast() == "不是快手链接" }
        // The refused link keeps the screen open.
        assertFalse(screen.isFinishing)

        // The clip present when the screen is left reads "old"; a different clip is placed before
        // coming back.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "old"))
        screen.binding.bindKsBinding.label.performClick()
        assertEquals("kwai://myprofile", shadowOf(screen).nextStartedActivity.dataString)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "看看我的快手主页 https://www.kuaishou.com/profile/ks_9527"))
        // Pausing and resuming stands in for returning from the other app, which is when the
        // screen reads the clipboard.
        controller.pause().resume()
        // The link is pulled out of the surrounding text; only the profile id is checked.
        StubSession.waitFor("pasted link") { screen.binding.bindKsBinding.ksLink.text.contains("ks_9527") }

        screen.binding.submitButton.performClick()
        StubSession.waitFor("bound") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The bind is also written to the account held in AccountStore.
        assertTrue(AccountStore.getInstance(MyApp.instance).loadAccount().hasKsAccount())
        val fans = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, fans.component!!.className)
        // platform=1 selects this platform on the fans page.
        assertTrue(fans.getStringExtra("url")!!.contains("/action/setting/fans.html?platform=1"))
    }
}
