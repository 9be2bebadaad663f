/*
 * Presenter extension for tracking: loading, track, record with a source page, and reset.
 */
package app.callback

interface TrackView:Presenter{
    fun onLoading()
    fun onTrack(page:String, result:Long, source:Int)
    fun onRecord(page:String, sourcePage:String, result:Long, source:Int)
    fun onReset()

}
