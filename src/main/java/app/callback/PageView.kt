package app.callback

/**
 * Reports a page change by type and position.
 */
interface PageView:BasePresenter2{
    fun onPageChanged(type:Int, position:Int)
}
