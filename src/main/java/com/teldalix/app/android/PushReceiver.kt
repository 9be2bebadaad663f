/*
 * Handles Tencent XG push callbacks. On successful registration the token is stored in DeviceId
 * and then posted on RxBus. Each text message is turned into a system notification that opens
 * MainActivity with an optional url extra. The message's customContent JSON decides whether the
 * notification is shown and which url it carries. The remaining callbacks are empty overrides.
 */
package com.teldalix.app.android

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.teldalix.app.android.util.UiUtils
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.live.sale.R
import app.common.DeviceId
import app.network.RxBus
import androidx.core.app.NotificationCompat
import org.json.JSONObject

class PushReceiver : XGPushBaseReceiver() {
    private val TAG = "PushReceiver"

    override fun onDeleteTagResult(context: Context, errorCode: Int, tag: String) {

    }

    override fun onNotifactionClickedResult(context: Context, result: XGPushClickedResult) {

    }

    override fun onNotifactionShowedResult(context: Context, result: XGPushShowedResult) {

    }

    /**
     * Only errorCode 0 counts as success; any other code is dropped without logging.
     */
    override fun onRegisterResult(context: Context, errorCode: Int, result: XGPushRegisterResult) {
        if (errorCode == 0) {
            val token = result.token
            DeviceId.getInstance(context).setPushToken(token)
            UiUtils.log(TAG + " token = " + token)
            // The token is saved in DeviceId before it is posted, so a subscriber reacting to this
            // event can already read it back from there.
            RxBus.getInstance().post(token)
        }
    }

    override fun onSetTagResult(context: Context, errorCode: Int, tag: String) {

    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        // 显示一条消息
        val title = message.title
        val content = message.content
        var url: String? = null
        val customContent = message.customContent
        UiUtils.log("push_xg_msg " + message)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "push_msg"
        // Notification channels exist only from API 26. Re-creating the same push_msg channel on
        // every message keeps an existing channel's importance and user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, "消息", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "红创助手收到新消息时使用的通知类别"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN//指定通知灯为绿色
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            manager.createNotificationChannel(notificationChannel)

        }
        // The id is the current time in whole seconds, cast to Int; for example, 12,345,678 ms
        // gives 12,345. Two messages in the same second share an id, so the second one replaces
        // the first notification.
        val notifyId = (System.currentTimeMillis() / 1000).toInt()
        // The default of 1 means a message with empty customContent, or with JSON that fails to
        // parse, still shows a notification.
        var msgType = 1
        if (!customContent.isNullOrEmpty()) {
            try {
                val customValuesJson = JSONObject(customContent)
                // optInt returns 0 when msgType is missing or not numeric, which suppresses the
                // notification below.
                msgType = customValuesJson.optInt("msgType")
                // optString never returns null, so url stays null only when customContent is empty
                // or unparsable.
                url = customValuesJson.optString("url")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Only type 1 is shown; any other type is logged above and then dropped.
        if (msgType == 1) {
            val intent = Intent()
            intent.putExtra("url", url)
            // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP removes
            // any activities above an existing MainActivity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClass(context, MainActivity::class.java)
            // notifyId doubles as the request code, so PendingIntents from different seconds stay
            // distinct. FLAG_UPDATE_CURRENT only overwrites the url extra when two messages fall
            // in the same second.
            val contentIntent = PendingIntent.getActivity(context, notifyId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val builder = NotificationCompat.Builder(context, channelId)
            builder.setContentTitle(title)
            builder.setContentText(content)
            builder.setWhen(System.currentTimeMillis())
            builder.setContentIntent(contentIntent)
            builder.setOngoing(false)
            builder.setSmallIcon(R.drawable.push_icon)
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    context.resources, R.mipmap.ic_launcher))

            val notification = builder.build()
            // Assigning the flags rather than combining them replaces those the builder set, so
            // tapping the notification dismisses it.
            notification.flags = Notification.FLAG_AUTO_CANCEL
            manager.notify(notifyId, notification)
        }

    }

    override fun onUnregisterResult(context: Context, errorCode: Int) {

    }

}
