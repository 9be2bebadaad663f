package com.teldalix.app.android.entity

/**
 * Flags default to false; code and state default to "" but may be null.
 */
data class WeChatBean(
    val loginSuccess: Boolean = false, // 微信登录 是否成功
    val shareSuccess: Boolean = false, // 微信分享 是否成功
    val paySuccess: Boolean = false, // 微信支付 是否成功

    val code: String? = "",
    val state: String? = ""
)
