package com.teldalix.app.android.entity

class CategoryList : BaseEntity() {
    var data: Data? = null

    class Data {
        var list: MutableList<Category> = mutableListOf()
    }

    /**
     * Returns 0 when data is null or the list is empty.
     */
    fun getLength(): Int = data?.list?.size ?: 0
}
