/*
 * Presenter extension that shows a dialog carrying one message string.
 */
package app.callback

interface DialogView:Presenter{
    fun showDialog(message:String)
}
