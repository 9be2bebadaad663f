/*
 * Walks the Zhima authorisation from ZhimaStatusActivity to ZhimaAuthActivity and back, against a
 * StubSession made fresh for each test. The status screen starts the auth screen for a result,
 * passing the name and id extras. The auth screen masks both and refuses until the session holds
 * an identity, then finishes with RESULT_OK. The status screen then swaps its before view for its
 * after view and hint.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.teldalix.app.android.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Zhima: status before, the auth screen with masked name and id, verifyZhima.do, status after. */
@RunWith(RobolectricTestRunner::class)
class ZhimaActivityTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        session = StubSession()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun authorisingShowsTheAfterState() {
        val status = Robolectric.buildActivity(ZhimaStatusActivity::class.java, Intent(MyApp.instance, ZhimaStatusActivity::class.java)
            .putExtra("name", "张三").putExtra("id", "11010519491231002X")).setup().get()
        assertEquals(View.VISIBLE, status.binding.before.visibility)
        assertEquals(View.GONE, status.binding.after.visibility)

        status.binding.auth.performClick()
        // The request the status screen made for a result; its intent, which carries the extras,
        // builds the auth screen.
        val ask = shadowOf(status).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(ZhimaAuthActivity::class.java, ask.intent).setup().get()
        assertEquals("*三", auth.binding.nameText.text.toString())
        // The 18-character id keeps its first 8 and last 2 characters, with the 8 between them
        // masked; the two-character name keeps only its last character.
        assertEquals("11010519********2X", auth.binding.idNumberText.text.toString())
        // a one-character name is masked whole
        val single = Robolectric.buildActivity(ZhimaAuthActivity::class.java, Intent(ask.intent).putExtra("name", "李")).setup().get()
        assertEquals("*", single.binding.nameText.text.toString())

        auth.binding.authButton.performClick()
        // The answer is not immediate, so waitFor polls until the refusal toast appears.
        StubSession.waitFor("refusal without identity") { ShadowToast.getTextOfLatestToast() == "请先完成实名认证" }
        session.submitIdentity("张三", "11010519491231002X")
        auth.binding.authButton.performClick()
        StubSession.waitFor("authorised") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)

        // Robolectric does not pass a result between separately built activities, so it is handed
        // to the status screen here.
        shadowOf(status).receiveResult(ask.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertEquals(View.GONE, status.binding.before.visibility)
        assertEquals(View.VISIBLE, status.binding.after.visibility)
        assertEquals(View.VISIBLE, status.binding.hint.visibility)
    }
}
