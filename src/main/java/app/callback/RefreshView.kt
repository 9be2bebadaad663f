/*
 * Presenter extension with a refresh hook and a notice display.
 */
package app.callback

interface RefreshView:Presenter{
    fun onRefresh()
    fun showNotice(content:String)
}
