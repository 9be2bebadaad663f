/*
 * Inviter profile response whose getters pass the data fields through as nullable values.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class InviterEntity : BaseEntity() {

    var data : Data? = null

    val header : String? get() = data?.header
    val nick : String? get() = data?.nick
    /**
     * Converts the numeric user_id to text, and gives null when data or user_id is missing.
     */
    val id : String? get() = data?.id?.toString()

    class Data {
        var header: String? = null
        var nick: String? = null
        @SerializedName("user_id") var id: Int? = 0
    }

}
