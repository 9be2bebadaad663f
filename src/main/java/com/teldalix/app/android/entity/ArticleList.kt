/*
 * Response wrapper whose data holds the article list, which is empty by default.
 */
package com.teldalix.app.android.entity

class ArticleList: BaseEntity() {
    var data: Data? = null

    class Data {
        var list: List<ArticleBean> = ArrayList()
    }
}
