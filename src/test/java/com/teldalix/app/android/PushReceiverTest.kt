/*
 * Calls the push library's registration and its text-message delivery, and checks what the app
 * does with each. Registration must lead to one String posted on RxBus, equal to the registration
 * data. A text message must lead to one notification whose tap opens MainActivity with the
 * message's url. The main looper is idled after each step so that work posted to it runs before
 * the assertions.
 */
package com.teldalix.app.android

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.network.RxBus
import com.teldalix.app.android.activity.MainActivity
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushDelivery
import com.tencent.android.tpush.XGPushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push stand-in hands PushReceiver a registration token and a text message, as the push service would. */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {

    @Test
    fun deliversRegistrationTokenAndTextMessageToPushReceiver() {
        val context = RuntimeEnvironment.getApplication()
        val posted = mutableListOf<String>()
        // Subscribed before registerPush is called, so a post made during registration falls
        // inside the window being watched.
        val subscription = RxBus.getInstance().toObservable(String::class.java).subscribe { posted.add(it) }
        var registered: Any? = null
        XGPushManager.registerPush(context, "account_7", object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) { registered = data }
            override fun onFail(data: Any?, errCode: Int, msg: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Disposed before the message step, so anything posted later does not join this list.
        subscription.dispose()
        assertNotNull(registered)
        // PushReceiver.onRegisterResult passes the token on to the main screen through RxBus
        assertEquals(listOf(registered), posted)

        XGPushDelivery.deliverTextMessage(context, "新订单", "您有一笔新订单",
                """{"msgType":1,"url":"hongren://app-host.example/selection/hot"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero notifications and on more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("新订单", shadowOf(notification).contentTitle)
        assertEquals("您有一笔新订单", shadowOf(notification).contentText)
        // savedIntent is the Intent that the notification's PendingIntent wraps.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("hongren://app-host.example/selection/hot", tap.getStringExtra("url"))
    }
}
