/*
 * Exposes a bank binding response's status code and bank number, and falls back to defaults when
 * data is absent.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class BankStatus: BaseEntity() {
    private var data: Data? = null

    val status: Int
        get() {
            // A value of -1 marks a missing data object.
            return data?.bankStatus ?: -1
        }

    val bank: String
        get() {
            // The number comes from bank_number; bank_name is parsed but not exposed.
            return data?.bankNumber ?: ""
        }

    class Data {
        @SerializedName("bank_status")
        var bankStatus: Int = -1

        @SerializedName("bank_name")
        var bankName: String? = null

        @SerializedName("bank_number")
        var bankNumber: String? = null
    }
}
