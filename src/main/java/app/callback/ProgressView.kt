/*
 * Presenter extension receiving a publish request's details and progress updates with a total and
 * a status.
 */
package app.callback

interface ProgressView:Presenter{
    fun onPublish(path: String, medias: Int, count: Int, index: Int, content: String?, params: Map<String, String>)
    fun onProgressUpdate(progress: Int, total: Int, status: Int)
}
