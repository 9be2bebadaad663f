package app.callback

/**
 * A single callback that reports a finished submission with all its details.
 */
interface SubmitView:BasePresenter2{
    fun onSubmitted(source:Int, messageId:Int, fileCount:Int, country:Int, phone:String?, params:MutableMap<String,String>, updateNotice:String)
}
