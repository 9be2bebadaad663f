/*
 * Presenter extension for player events: download details, pause, resume and close.
 */
package app.callback

interface PlayerView:Presenter{
    fun onDownload(source:String, fileSize:Int, index:Int, duration:Int, params:Map<String,String>)
    fun onPause()
    fun onResume()
    fun onClose()
}
