/*
 * Presenter extension notified of a page change by its type and position.
 */
package app.callback

interface PageView:Presenter{
    fun onPageChanged(type:Int, position:Int)
}
