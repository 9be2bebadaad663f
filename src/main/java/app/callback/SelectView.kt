/*
 * Presenter extension for selection events: start, select, change, empty and hide.
 */
package app.callback

interface SelectView:Presenter{
    fun onStart()
    fun onSelect(index:Int)
    fun onChange(index:Int,select:Int)
    fun onEmpty()
    fun onHide()
}
