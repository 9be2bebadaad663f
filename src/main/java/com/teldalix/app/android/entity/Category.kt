/*
 * One category node that can nest children under childCategoryList and states whether it supports
 * sorting.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class Category {
    var id: Int = 0
    var sourceId: Int = 0
    var name: String = ""
    var image: String = ""
    var categoryValue: String = ""
    private var hasOrderBy: Int? = null

    @SerializedName("childCategoryList")
    var children: List<Category>? = null

    /**
     * True only when hasOrderBy is exactly 1.
     */
    val canSort: Boolean
        get() = hasOrderBy != null && hasOrderBy == 1
}
