package app.callback

/**
 * A view that shows a title string and a content string.
 */
interface TextView2:BasePresenter2{
    fun showTitle(title:String)
    fun showContent(content:String)
}
