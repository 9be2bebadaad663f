/*
 * Holds one article's display fields and flattens its tag objects into a list of names.
 */
package com.teldalix.app.android.entity

class ArticleBean {
    private var tagList: List<TagBean>? = null
    var title: String = ""
    var accessNum: Int = 0
    var coverImage: String? = ""
    var detailUrl: String? = null
    var createTime: String = ""

    val tags: List<String>
        get() {
            val tagList = tagList ?: return emptyList()
            // Null entries in tagList are dropped before their names are taken.
            return tagList.filterNotNull().map { it.name }
        }
}
