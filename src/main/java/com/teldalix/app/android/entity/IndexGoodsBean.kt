/*
 * Gson model of one recommended goods item. The pictUrl, unionItemId and expectIncome JSON keys
 * map to these fields, and prices and income stay as strings.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class IndexGoodsBean {
    @SerializedName("pictUrl") var pictUrl: String? = null
    var videoCount: Int = 0
    var authorCount: Int = 0
    var sourceIcon: String? = null
    var title: String? = null
    var salePrice: String? = null
    @SerializedName("unionItemId") var unionID: String = ""
    @SerializedName("expectIncome") var earn: String? = null
}
