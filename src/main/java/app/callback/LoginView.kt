/*
 * Presenter extension with login start and stop hooks and a titled error display.
 */
package app.callback

interface LoginView:Presenter{
    /**
     * 登录过程开始
     */
    fun onStart()
    /**
     * 登录过程结束
     */
    fun onStop()
    /**
     * 显示错误信息
     */
    fun showError(title:String,content:String)
}
