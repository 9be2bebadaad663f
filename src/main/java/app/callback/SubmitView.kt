/*
 * Presenter extension receiving one submission's ids, counts, phone, mutable params and update
 * notice.
 */
package app.callback

interface SubmitView:Presenter{
    fun onSubmitted(source:Int, messageId:Int, fileCount:Int, country:Int, phone:String?, params:MutableMap<String,String>, updateNotice:String)
}
