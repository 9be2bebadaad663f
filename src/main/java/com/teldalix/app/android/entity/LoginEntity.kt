/*
 * Login response that carries bind and new-user flags, plus user data that toAccount copies into a
 * new Account.
 */
package com.teldalix.app.android.entity

import app.account.Account
import com.google.gson.annotations.SerializedName

class LoginEntity : BaseEntity() {

    @SerializedName("need_bind") var needBind :Boolean = false

    @SerializedName("is_new_user") var isNewUser :Boolean = false

    var data : Data? = null

    fun toAccount() : Account{
        val account = Account()
        account.apply {
            data?.run {
                avatar = header
                // Inside run the Data receiver wins, so token, nick and mobile need the apply
                // label to reach the Account; without it they would assign Data to itself. With
                // null data the Account comes back untouched.
                this@apply.token = token
                userId = userid
                this@apply.nick = nick
                this@apply.mobile = mobile
            }
        }
        return account
    }

    class Data {
        var userid :Int = 0

        var nick :String = ""

        @SerializedName("x-hongren-http-key")
        var token :String = ""

        var mobile :String = ""

        var header :String = ""
    }

}
