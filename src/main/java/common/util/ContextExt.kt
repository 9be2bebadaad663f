package common.util

import android.app.Activity
import android.content.Context
import app.GlideApp
import app.binding.GlideRequests
import com.teldalix.app.android.util.UiUtils

/**
 * The Glide request manager bound to this activity's lifecycle.
 */
fun imageLoader(activity: Activity): GlideRequests = GlideApp.with(activity)

/**
 * A short toast with msg; nothing is shown for an empty message.
 */
fun Context.toast(msg: String?) = UiUtils.showToast(this, msg)
