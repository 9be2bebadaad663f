/*
 * Reads an SMS verification response and exposes the channel mobile number, message content,
 * verify ticket and error code, using empty or zero defaults.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class DouyinEntity: BaseEntity() {
    private var data: Data? = null

    val channel: String
        get() = data?.channel ?: ""

    val content: String
        get() = data?.content ?: ""

    val ticket: String
        get() = data?.verifyTicket ?: ""

    val code: Int
        get() {
            // Zero comes back both when data is missing and when error_code is absent, so callers
            // cannot tell either case from a real 0.
            return data?.code ?: 0
        }

    private inner class Data {
        var captcha: String? = null
        @SerializedName("channel_mobile")
        var channel: String? = null
        @SerializedName("error_code")
        var code: Int? = null
        @SerializedName("sms_content")
        var content: String? = null
        var mobile: String? = null
        @SerializedName("verify_ticket")
        var verifyTicket: String? = null
        @SerializedName("verify_url")
        var verifyUrl: String? = null

    }
}
