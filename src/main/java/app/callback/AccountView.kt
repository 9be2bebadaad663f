/*
 * Presenter extension receiving an opened link and an account's name, avatar and mobile.
 */
package app.callback

interface AccountView:Presenter{
    fun onLinkOpen(source:String)
    fun onAccountInfo(name:String,avatar:String,mobile:String)
}
