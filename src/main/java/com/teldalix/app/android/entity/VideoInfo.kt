/*
 * Wraps a server response whose data carries a download_url; url yields an empty string when data
 * or the URL is missing.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class VideoInfo : BaseEntity() {

    var data: Data? = null

    val url: String
        get() {
            return data?.url ?: ""
        }

    class Data {
        @SerializedName("download_url")
        var url: String? = null
    }
}
