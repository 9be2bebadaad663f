/*
 * Presenter extension covering one upload: send a typed file, report errors or toasts, submit
 * params, confirm success and load a URL.
 */
package app.callback

import java.io.File

interface UploadView:Presenter{
    fun upload(fileType:Int, file:File, mimeType:String, params:Map<String,String>)
    fun showMessage(errorCode:Int,message:String)
    fun showToast(content:String)
    fun onSubmit(params:Map<String,String>)
    fun onSubmitSuccess(params:Map<String,String>)
    fun onLoad(url:String)
}
