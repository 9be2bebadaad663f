/*
 * Presenter extension that shows a tip message and can dismiss it.
 */
package app.callback

interface TipView:Presenter{
    fun showTip(message:String)
    fun dismiss()
}
