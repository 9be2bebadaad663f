package com.teldalix.app.android.entity

import d.g.b.w.c

class VideoInfo : BaseEntity() {

    var data: Data? = null

    /**
     * Never null: returns "" when data or its download URL is missing.
     */
    val url: String
        get() {
            return data?.url ?: ""
        }

    class Data {
        @c("download_url")
        var url: String? = null
    }
}
