package app.account

/**
 * The logged-in account as AccountStore keeps it: the login reply fills the identity
 * (LoginEntity.toAccount), the user detail the rest (UserDetail.updateAccount).
 */
class Account {
    var token: String = ""
    var userId: Int = 0
    var nick: String? = null
    var avatar: String? = null
    var mobile: String = ""
    var inviteCode: String? = null
    var inviteUrl: String? = null
    var weixinNick: String? = null
    var bindWx: Boolean = false
    var bindJl: Boolean = false
    var hasTaobaoBinded: Boolean = false
    var taobaoLogin: Boolean = false
    var wbPid: String? = null
    var ksPid: String? = null
    var dyPid: String? = null
    var wbAccount: String? = null
    var ksAccount: String? = null
    var dyAccount: String? = null
    var wbHobby: String? = null
    var ksHobby: String? = null
    var dyHobby: String? = null
    var hobbySet: Boolean = false
    var dyAnalysis: Boolean = false
    var hasBank: Boolean = false

    /**
     * The server token (sent as x-hongren-http-key) exists only after a login.
     */
    val isLoggedIn: Boolean
        get() = token.isNotEmpty()

    fun hasDyAccount(): Boolean = !dyAccount.isNullOrEmpty()

    fun hasKsAccount(): Boolean = !ksAccount.isNullOrEmpty()
}
