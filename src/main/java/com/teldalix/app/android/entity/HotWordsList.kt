/*
 * Gson response body that wraps a nullable list of hot-word strings under data.
 */
package com.teldalix.app.android.entity

class HotWordsList : BaseEntity() {

    var data: Data? = null

    inner class Data {
        var list: List<String>? = null
    }
}
