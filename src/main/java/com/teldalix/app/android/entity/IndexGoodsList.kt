/*
 * Paged goods response in which the JSON list key fills a mutable list.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class IndexGoodsList : BaseEntity() {
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var goods: MutableList<IndexGoodsBean> = ArrayList()
    }
}
