package app.callback

/**
 * Requests of the registration screen: bind an inviter, look up the inviter of an invite code.
 */
interface RegPresenter:Presenter{
    fun setInviter(inviterId:String)
    fun getInviter(code:String)
}
