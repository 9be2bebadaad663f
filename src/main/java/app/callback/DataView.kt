/*
 * Presenter extension with a single argument-free data refresh hook.
 */
package app.callback

interface DataView:Presenter{
    fun refreshData()
}
