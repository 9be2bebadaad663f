package com.teldalix.app.android.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import app.account.AccountStore
import app.listener.LoginTimeoutTask
import app.network.ServerConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldalix.app.android.util.UiUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import server.StubServer

/** The login and registration jobs, run from LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var server: StubServer
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        server = StubServer(0) { log.add(it) }.start()
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        // requests run and deliver on the test thread
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // finishing screens cancel their countdown timers when paused
        screens.forEach { it.get().finish(); it.pause().stop().destroy() }
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    private fun smsCode(mobile: String) =
        log.mapNotNull { Regex("^\\[sms] code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.last()

    private fun login(): ActivityController<LoginActivity> = Robolectric.buildActivity(LoginActivity::class.java).setup().also { screens.add(it) }

    private fun reg(intent: Intent) = Robolectric.buildActivity(RegActivity::class.java, intent).setup().also { screens.add(it) }.get()

    /** Requests a code and logs in through the screen. */
    private fun logIn(activity: LoginActivity, mobile: String) {
        activity.binding.phone.setText(mobile)
        activity.binding.getCode.performClick()
        activity.binding.code.setText(smsCode(mobile))
        activity.binding.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun call(path: String, token: String? = null): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { conn.setRequestProperty("x-hongren-http-key", it) }
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    @Test
    fun requestCodeRefusesBadNumbersCountsDownAndReEnablesOnFailure() {
        val activity = login().get()
        activity.binding.getCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        activity.binding.phone.setText("1381234")
        activity.binding.getCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        activity.binding.phone.setText("13812340001")
        activity.binding.getCode.performClick()
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        smsCode("13812340001")
        LoginTimeoutTask(activity).run()
        assertTrue(activity.binding.getCode.text.matches(Regex("\\d+ S")))
        assertFalse(activity.binding.isEnabled!!)
        var ticks = 0
        while (activity.binding.getCode.text.toString() != "重新发送" && ticks++ < 70) LoginTimeoutTask(activity).run()
        ShadowLooper.idleMainLooper()
        assertEquals("重新发送", activity.binding.getCode.text.toString())
        assertTrue(activity.binding.isEnabled!!)

        // a second request within the minute is refused by the server: the button comes back
        activity.binding.getCode.performClick()
        assertEquals("获取验证码", activity.binding.getCode.text.toString())
        assertTrue(activity.binding.isEnabled!!)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("验证码已发送"))
    }

    @Test
    fun loginSavesTheAccountAndRoutesNewAndKnownUsers() {
        val first = login()
        first.get().binding.phone.setText("13812340002")
        first.get().binding.getCode.performClick()
        first.get().binding.code.setText("000000")
        first.get().binding.title.performClick()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(first.get().isFinishing)

        first.get().binding.code.setText(smsCode("13812340002"))
        first.get().binding.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val account = AccountStore.getInstance(first.get()).loadAccount()
        assertTrue(account.token!!.isNotEmpty())
        assertEquals("13812340002", account.mobile)
        assertEquals(RegActivity::class.java.name, shadowOf(first.get()).nextStartedActivity.component!!.className)

        // the used code is spent, so the known user can ask for a new one at once
        val again = login().get()
        logIn(again, "13812340002")
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun agreementLinksOpenWebActivity() {
        val activity = login().get()
        for ((view, page) in listOf(activity.binding.caption to "userAgreement.html", activity.binding.action to "legal.html")) {
            view.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it).toString().endsWith("/action/article/$page") })
        }
    }

    @Test
    fun registerLooksUpBindsTheInviterAndGoesOnToMain() {
        val inviterScreen = login().get()
        logIn(inviterScreen, "13812340003")
        val inviterToken = AccountStore.getInstance(inviterScreen).loadAccount().token!!
        val inviter = call("/api/my/detail.do", inviterToken).getAsJsonObject("data")

        val loginScreen = login().get()
        logIn(loginScreen, "13812340004")
        val regIntent = shadowOf(loginScreen).nextStartedActivity
        val reg = reg(regIntent)

        // help layer, copy and skip
        reg.binding.inviteButton.performClick()
        assertEquals(View.VISIBLE, reg.binding.inviteCodeBinding.root.visibility)
        reg.binding.inviteCodeBinding.label.performClick()
        val clip = (reg.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("example_wx_id", clip.getItemAt(0).text.toString())
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast())
        reg.binding.inviteCodeBinding.icon.performClick()
        assertEquals(View.GONE, reg.binding.inviteCodeBinding.root.visibility)

        reg.binding.inviter.setText("ZZZZ9999")
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast())
        reg.binding.inviter.setText(inviter["invite_code"].asString)
        reg.binding.executePendingBindings()
        assertEquals(inviter["nick"].asString, reg.binding.inviterNick.text.toString())
        assertEquals(View.VISIBLE, reg.binding.inviterInfo.visibility)
        assertTrue(reg.binding.hintText.isEnabled)
        reg.binding.hintText.performClick()
        assertTrue(reg.isFinishing)
        val messages = call("/api/message/getAllMessage.do?pageIndex=1&pageSize=20", inviterToken)
        assertTrue(messages.toString().contains("新成员加入"))

        shadowOf(loginScreen).receiveResult(regIntent, Activity.RESULT_CANCELED, null)
        assertEquals(MainActivity::class.java.name, shadowOf(loginScreen).nextStartedActivity.component!!.className)

        val skip = reg(regIntent)
        skip.binding.skipButton.performClick()
        assertTrue(skip.isFinishing)
    }

    @Test
    fun fiveQuickTapsSwitchTheServerInATestBuild() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString(UiUtils.META_CHANNEL, "test") }
        val activity = login().get()
        val before = ServerConfig.isTestEnabled(activity)
        repeat(5) { activity.binding.divider.performClick() }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNotEquals(before, ServerConfig.isTestEnabled(activity))
    }
}
