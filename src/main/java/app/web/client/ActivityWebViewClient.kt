/*
 * Intercepts navigation for WebActivity's WebView on top of WVJBWebViewClient. It blocks
 * app-scheme links that no installed app handles, and it blocks APK links. It records main-frame
 * redirects and reports page completion and main-frame load errors to the activity. Certificate
 * errors cancel the request.
 */
package app.web.client

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.view.webview.WVJBWebViewClient

class ActivityWebViewClient(
        private val activity: WebActivity,
        webView: WebView,
        debug: Boolean
) : WVJBWebViewClient(webView, debug) {

    override fun onPageFinished(view: WebView, url: String) {
        // The activity is notified before the base class handles the finished page.
        activity.onPageFinished()
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        val scheme = url.scheme
        if (scheme == "kwai" || scheme?.startsWith("snssdk") == true) {
            val intent = Intent()
            intent.data = Uri.parse(url.toString())
            val pm = activity.packageManager
            // An empty match list means no installed activity handles this scheme. Returning true
            // keeps the WebView from loading it, while a matched link goes on to the super call.
            val matches = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (matches.isEmpty()) {
                Toast.makeText(activity, "应用未安装", Toast.LENGTH_LONG).show()
                return true
            }
        }
        // APK links are not loaded in the page
        if (url.path != null && url.path!!.endsWith(".apk")) {
            return true
        }
        // isRedirect needs API 24, so older devices record no redirects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (request.isForMainFrame && request.isRedirect) {
                redirectUrls.add(url.toString())
            }
        }
        return super.shouldOverrideUrlLoading(webView, request.url.toString())
    }

    override fun onReceivedError(
            webView: WebView,
            request: WebResourceRequest,
            error: WebResourceError
    ) {

        // Failures of subresources such as images are ignored.
        if (request.isForMainFrame) {
            activity.onPageError()
        }
    }

    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }
}
