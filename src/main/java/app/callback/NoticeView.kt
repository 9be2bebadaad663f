package app.callback

/**
 * A view that displays a notification message string.
 */
interface NoticeView:BasePresenter2{
    fun notifyMessage(content:String)
}
