/*
 * Earnings summary response with totals, plus today, month, yesterday and seven-day breakdowns,
 * each a Profit read from the prefee, shareFee and ordernum keys.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class ProfitEntity : BaseEntity() {

    var data : Data? = null

    inner class Data {
        var income :Int = 0
        var balance :Int = 0
        @SerializedName("withdraw_balance") var withdrawBalance :Int = 0
        var today : Profit? = null
        var month : Profit? = null
        @SerializedName("yestoday") var yesterday : Profit? = null
        /**
         * 7days is not a valid Kotlin name, so SerializedName maps that key to week.
         */
        @SerializedName("7days") var week : Profit? = null
    }

    inner class Profit {
        var prefee :Int = 0
        var shareFee :Int = 0
        var ordernum :Int = 0
    }

}
