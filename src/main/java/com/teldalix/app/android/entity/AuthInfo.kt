/*
 * Wraps a verification-status response and exposes the holder's name, identity and which checks
 * passed, with empty or false defaults when data is missing.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class AuthInfo : BaseEntity() {
    private var data: Data? = null

    val name: String
        get() = data?.name ?: ""

    val identity: String
        get() = data?.identity ?: ""


    val hasBank: Boolean
        get() = data?.hasBank ?: false

    val hasID: Boolean
        get() = data?.hasID ?: false

    /**
     * Returns true regardless of the response; the parsed is_verify_zhima value in Data is not
     * consulted here.
     */
    val hasZhima: Boolean
        get() = true

    private inner class Data {
        var bank: String? = null
        var balance: Int = 0
        /**
         * SerializedName maps the snake_case JSON keys onto these property names during Gson
         * parsing.
         */
        @SerializedName("is_freeze")
        var freezed: Boolean = false
        @SerializedName("is_verify_bank")
        var hasBank: Boolean = false
        @SerializedName("is_verify_idcard")
        var hasID: Boolean = false
        @SerializedName("is_verify_zhima")
        var hasZhima: Boolean = false
        @SerializedName("month_withdraw")
        var monthWithdraw: Int = 0
        var name: String? = null
        var identity: String? = null
        @SerializedName("withdraw_balance")
        var withdrawBalance: Int = 0
        @SerializedName("today_can_withdraw")
        var todayCanWithdraw: Boolean = false
    }
}
