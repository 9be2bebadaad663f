/*
 * Exposes a response's category list and returns a new empty list when data is missing.
 */
package com.teldalix.app.android.entity

class CategorySet : BaseEntity() {
    private var data: Data? = null

    val list: List<Category>
        get() = data?.list ?: ArrayList()

    private inner class Data {
        var list: List<Category> = ArrayList()
    }
}
