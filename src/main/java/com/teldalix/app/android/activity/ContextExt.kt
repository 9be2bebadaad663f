package com.teldalix.app.android.activity

import android.content.Context
import com.teldalix.app.android.util.UiUtils

/** Shows [msg] as a short toast. */
fun Context.toast(msg: String?) = UiUtils.showToast(this, msg)

/** Converts [dp] to pixels. */
fun Context.dp(dp: Float): Int = UiUtils.dp2px(dp)
