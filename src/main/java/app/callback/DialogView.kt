package app.callback

/**
 * A view that shows a single message string in a dialog.
 */
interface DialogView:BasePresenter2{
    fun showDialog(message:String)
}
