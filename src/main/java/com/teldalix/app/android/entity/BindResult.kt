/*
 * Reads a bind response and reports whether binding succeeded, treating a missing data object as
 * failure.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class BindResult : BaseEntity() {
    private var data: Data? = null

    val bindResult: Boolean
        get() {
            // This is null only when data itself is absent.
            val result = data?.result
            if (result == null) {
                return false
            }
            return result
        }

    inner class Data {
        @SerializedName("bind_result")
        var result: Boolean = false
            private set
    }
}
