package app.callback

/**
 * Shows a tip message; dismiss hides it again.
 */
interface TipView:BasePresenter2{
    fun showTip(message:String)
    fun dismiss()
}
