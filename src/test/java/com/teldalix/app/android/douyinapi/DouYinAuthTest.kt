package com.teldalix.app.android.douyinapi

import android.app.Activity
import app.auth.AppKey
import app.intent.auth.AccountEvent
import app.intent.auth.AuthTarget
import app.network.RxBus
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Douyin sign-in asked from a page reaches DouYinEntryActivity's handler, which posts the response. */
@RunWith(RobolectricTestRunner::class)
class DouYinAuthTest {

    private fun signIn(authCode: String?): AccountEvent {
        // create returns null until init has kept a non-empty key.
        DouYinOpenApiFactory.init(AppKey("test-client-key"))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val request = AuthTarget().apply {
            scope = "user_info"
            state = "h5"
            // Naming the entry makes the web screen send its answer to DouYinEntryActivity; state
            // comes back unchanged in the response.
            entry = DouYinEntryActivity::class.java.name
        }
        assertTrue(DouYinOpenApiFactory.create(caller).authorize(request))
        // Douyin is not installed, so the web sign-in screen is asked for.
        val web = shadowOf(caller).nextStartedActivity
        assertEquals(DouYinWebAuthorizeActivity::class.java.name, web.component!!.className)
        authCode?.let { web.putExtra(DouYinWebAuthorizeActivity.EXTRA_AUTH_CODE, it) }
        // create() alone runs onCreate, which builds the response, starts the answer intent and
        // finishes.
        val webScreen = Robolectric.buildActivity(DouYinWebAuthorizeActivity::class.java, web).create().get()
        val answer = shadowOf(webScreen).nextStartedActivity

        // Subscribed before the entry activity is created so that its post is recorded; single()
        // then demands exactly one event.
        val posted = RxBus.getInstance().toObservable(AccountEvent::class.java).test()
        val entry = Robolectric.buildActivity(DouYinEntryActivity::class.java, answer).create().get()
        assertTrue(entry.isFinishing)
        return posted.values().single()
    }

    @Test
    fun signInAnswerReachesEntryActivity() {
        val granted = signIn("code-42")
        assertTrue(granted.isSuccess)
        assertEquals("code-42", granted.authCode)
        assertEquals("h5", granted.state)

        val cancelled = signIn(null)
        assertFalse(cancelled.isSuccess)
        assertEquals("h5", cancelled.state)
    }
}
