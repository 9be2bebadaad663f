/*
 * Response wrapper whose data maps the JSON list key onto goods, which is empty by default.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class GoodsList: BaseEntity() {
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var goods: List<GoodsBean> = ArrayList()
    }
}
