/*
 * Presenter extension that surfaces a single notice content string.
 */
package app.callback

interface NoticeView:Presenter{
    fun notifyMessage(content:String)
}
