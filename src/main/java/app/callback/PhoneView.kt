/*
 * Presenter extension showing a phone string and a code string, plus a load-finished hook.
 */
package app.callback

interface PhoneView:Presenter{
    fun showPhone(source: String)
    fun showCode(source: String)
    fun onLoadFinish()
}
