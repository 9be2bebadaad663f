/*
 * Drives the account tab, settings, about and invite screens under Robolectric and checks each
 * screen against data fetched through StubUser. Each test builds its screen and acts on it through
 * view clicks or RxBus events. It then reads the bound views, the clipboard, started intents,
 * toasts or the account store. Expected nicks and codes are read from StubUser's calls rather than
 * written into the tests.
 */
package app.account.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import app.account.AccountStore
import app.intent.auth.AccountEvent
import app.network.RxBus
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.activity.AboutActivity
import com.teldalix.app.android.activity.DouyinLoginActivity
import com.teldalix.app.android.activity.InviteActivity
import com.teldalix.app.android.activity.SettingActivity
import com.teldalix.app.android.entity.WeChatBean
import com.teldalix.live.sale.R
import java.io.ByteArrayOutputStream
import java.io.File
import m.v.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The account tab, settings, about and invite jobs against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * A new one is made for each test, and JUnit runs stop after each test even when the test
     * fails.
     */
    private lateinit var user: StubUser

    @Before
    fun start() {
        user = StubUser()
    }

    @After
    fun stop() = user.stop()

    @Test
    fun accountTabShowsProfileCopiesCodeOpensRowsAndBindsDouyin() {
        // The expected nick and invite code come from the data object of this call, so the test
        // does not fix their values.
        val detail = user.call("/api/my/detail.do").getAsJsonObject("data")
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val tab = AccountFragment()
        // AboutActivity only hosts the fragment; commitNow attaches it at once so its binding
        // exists, and onInitData is then called by hand to load the tab.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.onInitData()
        val binding = tab.binding

        assertEquals(detail["nick"].asString, binding.nickText.text.toString())
        val code = detail["invite_code"].asString
        assertEquals("邀请码：$code", binding.codeText.text.toString())
        // Copy puts only the code on the clipboard, without the label text that codeText shows
        // before it.
        binding.copy.performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Each nextStartedActivity call takes one started intent, so each row click is checked
        // against the intent it started.
        binding.settingItemLast.root.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        binding.settingItemCode.root.performClick()
        assertEquals(DouyinLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The event carries an authCode, and both the stored dy account and the row's new hint are
        // checked straight after posting, with no looper step in between.
        RxBus.getInstance().post(AccountEvent().apply { state = "account"; authCode = "dy-code-1" })
        assertTrue(AccountStore.getInstance(host).loadAccount().hasDyAccount())
        assertEquals("去设置", binding.settingItemCode.hintText.text.toString())
    }

    @Test
    fun settingsClearCacheBindWeChatThenLogOut() {
        // A 2048-byte file under the cache dir makes the first size at least 2048 bytes before
        // clearing.
        File(MyApp.instance.cacheDir, "img").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(2048))
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val cache = screen.binding.thirdSettingItem
        // The hint is compared with the size computed the same way, so the check holds whatever
        // else the cache dir holds.
        assertEquals(AppUtils.formatSize(AppUtils.getTotalSize(screen.cacheDir)), cache.hintText.text.toString())
        assertTrue(AppUtils.getTotalSize(screen.cacheDir) >= 2048)

        cache.root.performClick()
        // After clearing, both the hint and the real size are zero, and formatSize turns 0 into
        // "0B".
        assertEquals("0B", cache.hintText.text.toString())
        assertEquals(0L, AppUtils.getTotalSize(screen.cacheDir))

        assertEquals("立即绑定", screen.binding.secondSettingItem.hintText.text.toString())
        // After this event the row's hint must show the weixin_nick that the detail call now
        // returns.
        RxBus.getInstance().post(WeChatBean(loginSuccess = true, code = "wx-code-1", state = "none"))   // as WXEntryActivity does
        val nick = user.call("/api/my/detail.do").getAsJsonObject("data")["weixin_nick"].asString
        assertEquals(nick, screen.binding.secondSettingItem.hintText.text.toString())

        // Logging out clears the stored account and finishes the screen.
        screen.binding.logoutButton.performClick()
        assertFalse(AccountStore.getInstance(screen).loadAccount().isLoggedIn)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutShowsVersionAndChecksForUpgrade() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version row's hint is the version name resource with a leading "v", and clicking the
        // upgrade row leaves the screen open.
        assertEquals("v" + screen.getString(R.string.version_name), screen.binding.noData.hintText.text.toString())
        assertEquals("版本更新", screen.binding.notifyHint.titleText.text.toString())
        screen.binding.notifyHint.root.performClick()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun invitePosterShowsUserAndSavesToGallery() {
        // The refreshed account gives the expected nick and invite code, and storage permissions
        // are granted before the screen is built so that saving the poster can write to the
        // gallery.
        val account = user.refreshAccount()
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup().visible().get()

        assertEquals(account.nick, screen.binding.subtitle.text.toString())
        assertEquals(account.inviteCode, screen.binding.label.text.toString())
        assertNotNull((screen.binding.qrcode as ImageView).drawable)

        // the gallery: the first image the media store is given lands in this stream
        val gallery = ByteArrayOutputStream()
        shadowOf(screen.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        // Clicking the poster saves it; success shows this toast and leaves bytes in the
        // registered stream.
        screen.binding.content.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)
    }
}
