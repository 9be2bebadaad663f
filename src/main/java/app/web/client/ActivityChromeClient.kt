/*
 * Forwards WebView browser-chrome events to the owning WebActivity. Progress, page titles and
 * full-screen custom views go to the activity. File choosing and JavaScript alert, confirm and
 * prompt dialogs fall back to WebChromeClient's default handling.
 */
package app.web.client

import android.net.Uri
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.util.UiUtils

class ActivityChromeClient(private val activity: WebActivity) : WebChromeClient() {

    override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
    ): Boolean {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onHideCustomView() {
        UiUtils.log("onHideCustomView")
        activity.onHideCustomView()
    }

    /**
     * The view and its callback are passed on unchanged; showing and hiding both log before they
     * delegate.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        UiUtils.log("onShowCustomView")
        activity.onShowCustomView(view, callback)
    }

    override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
    ): Boolean {
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult?
    ): Boolean {
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * WebView reports progress from 0 to 100, and the value is passed on without filtering.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.updateProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // Titles that begin the current URL are dropped, e.g. a title equal to the whole URL; a
        // null URL never matches, so its titles reach the activity.
        if (view.url?.startsWith(title) == true) {
            return
        }
        activity.onReceivedTitle(title)
    }

}
