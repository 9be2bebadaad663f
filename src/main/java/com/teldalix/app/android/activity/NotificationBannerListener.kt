/*
 * One click listener serves both the banner body and its close button, chosen by an action code.
 * Code 0 tries to open the app's notification settings and, if starting that screen throws, opens
 * the app details screen instead. Code 1 records the dismissal on the activity and clears
 * showEmpty, so onResume keeps it cleared.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.net.Uri
import android.view.View

// Action 0 opens the notification settings, action 1 dismisses the hint
class NotificationBannerListener(private val action: Int, private val activity: MessageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The catch covers startActivity failing, for example when no activity handles this
            // settings action.
            0 -> try {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
                // Both the provider extra keys and the plain app_package/app_uid keys are filled,
                // so either set is present for the settings screen.
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
                activity.startActivity(intent)

            } catch (e: Exception) {
                // The fallback addresses the details screen with a package: URI built from the
                // package name.
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            1 -> {
                // The flag is set so later onResume calls also keep showEmpty false.
                activity.bannerDismissed = true
                activity.binding.showEmpty = false
            }
            else -> throw NullPointerException()
        }

    }
}
