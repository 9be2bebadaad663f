/*
 * Holds a user-detail server response: Gson fills the nested Data tree (three per-platform Third
 * accounts, Taobao binding state, adzone Pids), and the read-only getters flatten it, giving empty
 * strings or empty lists when parts are missing. updateAccount copies the payload onto an existing
 * Account in place and returns that same instance, turning absent booleans into false.
 */
package com.teldalix.app.android.entity

import app.account.Account
import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
class UserDetail : BaseEntity {

    var data: Data? = null

    constructor() : super()

    constructor(entity: BaseEntity) : super(entity)

    val douyinNick: String
        get() = data?.douyin?.account ?: ""

    val douyinHeader: String
        get() = data?.douyin?.avatar ?: ""

    val kuaishouNick: String
        get() = data?.kuaishou?.account ?: ""

    val kuaishouHeader: String
        get() = data?.kuaishou?.avatar ?: ""

    /**
     * Returns the payload's own list when present, so changes to it show up in data; when data or
     * pids is null, a fresh empty list is made on every call and edits to it are lost.
     */
    val pids: MutableList<Pid>
        get() {
            return data?.pids ?: mutableListOf()
        }

    val tbAccounts: MutableList<Taobao.User>
        get() {
            return data?.taobao?.users ?: mutableListOf()
        }

    /**
     * Overwrites nearly every field, so with data null the strings become null and the flags
     * false; the passed account is mutated and returned.
     */
    fun updateAccount(account: Account): Account {
        account.avatar = data?.header
        // the mobile number is only overwritten when the server sends one
        data?.mobile?.let {
            account.mobile = it
        }
        account.nick = data?.nick
        account.wbPid = data?.weibo?.pid
        account.ksPid = data?.kuaishou?.pid
        account.dyPid = data?.douyin?.pid
        account.wbAccount = data?.weibo?.account
        account.ksAccount = data?.kuaishou?.account
        account.dyAccount = data?.douyin?.account
        account.weixinNick = data?.wxNick

        // Absent Boolean sources, including the nullable isLogin, isSetHobby and isDouyinAnalysis,
        // fall back to false here.
        account.bindWx = data?.bindWX ?: false
        account.bindJl = data?.bindJL ?: false
        account.hasTaobaoBinded = data?.taobao?.isBind ?: false
        account.taobaoLogin = data?.taobao?.isLogin ?: false
        account.dyHobby = data?.douyin?.hobbyString
        account.ksHobby = data?.kuaishou?.hobbyString
        account.wbHobby = data?.weibo?.hobbyString
        account.inviteUrl = data?.inviteUrl
        account.inviteCode = data?.inviteCode
        account.hobbySet = data?.isSetHobby ?: false
        account.dyAnalysis = data?.isDouyinAnalysis ?: false
        account.hasBank = data?.hasBank ?: false

        return account
    }

    /**
     * Top-level payload: SerializedName maps the server's snake_case keys onto these fields, and
     * the three Third fields share one shape for the platform accounts.
     */
    inner class Data {

        var header: String? = null

        var mobile: String? = null

        var nick: String? = null

        @SerializedName("weixin_nick")
        var wxNick: String? = null

        @SerializedName("dy_account")
        var douyin: Third? = null

        @SerializedName("ks_account")
        var kuaishou: Third? = null

        @SerializedName("wb_account")
        var weibo: Third? = null

        @SerializedName("is_bind_weixin")
        var bindWX: Boolean = false

        @SerializedName("is_bind_juliang")
        var bindJL: Boolean = false

        @SerializedName("is_bind_bank")
        var hasBank: Boolean = false

        var taobao: Taobao? = null

        var pids: MutableList<Pid>? = null

        @SerializedName("invite_url")
        var inviteUrl: String? = null

        @SerializedName("invite_code")
        var inviteCode: String? = null

        @SerializedName("is_set_hobby")
        var isSetHobby: Boolean? = false

        @SerializedName("is_dy_analysis")
        var isDouyinAnalysis: Boolean? = false
    }

    class Pid {
        @SerializedName("adzone_id")
        var id: Long = 0

        var owner: Long = 0

        @SerializedName("adzone_name")
        var name: String = ""

        /**
         * Falls back to the bare id when no name is set: id 123 with name "" gives "123", and with
         * name "Shop" gives "Shop(123)".
         */
        val displayName: String
            get() {
                return if (name.isEmpty()) {
                    "$id"
                } else {
                    "$name($id)"
                }
            }
    }

    class Third {

        var account: String? = null

        var avatar: String? = null

        var pid: String? = null

        var status: Int = 0

        var hobby_list: MutableList<Hobby>? = null

        val hobbyString: String
            get() {
                // Each hobby adds a space and a hash before its name, so names a and b give " #a
                // #b" with a leading space; a null or empty list gives "".
                var tag = ""
                hobby_list?.onEach {
                    tag += " #${it.name}"
                }
                return tag
            }
    }

    class Taobao {
        @SerializedName("is_bind")
        var isBind: Boolean = false

        @SerializedName("is_login")
        var isLogin: Boolean? = false

        @SerializedName("account_list")
        var users: MutableList<User>? = null

        class User {
            var avatar: String? = null

            var nick: String? = null

            @SerializedName("token_status")
            var status: Boolean = false

            @SerializedName("expire_time")
            var expireTime: String ? = null
        }
    }

    class Hobby {
        var id: Int = 0
        var name: String = ""
    }
}
