/*
 * Presenter extension for a splash sequence: begin, integer progress, then finish.
 */
package app.callback

interface SplashView:Presenter{
    fun onBegin()
    fun onProgress(progress: Int)
    fun onFinish()
}
