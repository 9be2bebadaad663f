package com.teldalix.app.android.activity

import android.content.Context
import com.teldalix.app.android.util.UiUtils

/** Converts [dp] to pixels. */
fun Context.dp(dp: Float): Int = UiUtils.dp2px(dp)
