/*
 * Holds one product's listing fields from Gson and derives display values: the expected income, a
 * free shipping flag and a sold count shortened to the 万 unit from 10000 upward.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class GoodsBean {
    var id: Int? = null
    private var sourceId: Int = 1
    private var userType: Int = 0

    @SerializedName("zkFinalPrice")
    var oriPrice: String? = ""

    var couponAmount: Int? = 0

    @SerializedName("salePrice")
    var salePrice: String? = ""

    var pictUrl: String? = null
    var sourceIcon: String? = null

    var commissionRate: String? = null
    private var expectIncome: String? = null
    private var volume: String? = null
    var videoCount: Int? = null
    var isMarked: Boolean? = null
    private var freeShipment: Boolean? = null

    /**
     * Transient keeps this UI selection flag out of Gson serialization and parsing.
     */
    @Transient
    var isSelectedByUser: Boolean = false

    @SerializedName("unionItemId")
    var unionID: String = ""
    var title: String? = null
    var nick: String? = null

    val earn: String
        get() = expectIncome ?: "0"

    val freeShip: Boolean
        get() = freeShipment ?: false

    val sold: String
        get() {
            // A null or empty volume shows as "0".
            return if (volume.isNullOrEmpty()) "0" else format(volume!!)
        }


    private fun format(str: String): String {

        var sold: Int
        try {
            sold = str.toInt()
        } catch (e: Exception) {
            // Text that is not a plain integer is returned unchanged.
            return str
        }

        if (sold < 10000) {
            return str
        }

        // Exact multiples print as whole numbers, so 30000 gives 3万; other values use one decimal
        // place, so 12345 gives 1.2万, and String.format applies the default locale.
        return if (sold % 10000 == 0) {
            "${sold / 10000}万"
        } else {
            "${String.format("%.1f", sold / 10000.0f)}万"
        }

    }
}
