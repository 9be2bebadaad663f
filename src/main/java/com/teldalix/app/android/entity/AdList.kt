/*
 * Exposes the ad entries from a response's nested data, or null when data is absent.
 */
package com.teldalix.app.android.entity

class AdList : BaseEntity() {
    private var data: Data? = null

    val list: List<AdEvent>?
        get() = data?.list

    private inner class Data {
        var list: List<AdEvent>? = null
    }
}
