/*
 * Answers two bridge calls from web pages, with the action number given at construction choosing
 * the branch. Action 1 logs a posted notification and replies true. Any other action turns a JSON
 * message into an HTTP GET and sends the result or error back through the callback. The companion
 * object holds one shared instance of each, which WebActivity registers under "http.request" and
 * "postNotification".
 */
package com.teldalix.app.android.activity

import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.view.webview.WVJBWebViewClient
import app.listener.ErrorMessageConsumer
import app.listener.JsonResultConsumer
import app.listener.ResponseFetcher
import app.network.ObservableToMainTransformer
import io.reactivex.Observable
import org.json.JSONObject
import okhttp3.Request

internal class BridgeRequestHandler(private val action: Int) : WVJBWebViewClient.Handler {

    override fun handle(message: Any?, callback: WVJBWebViewClient.ResponseCallback) {
        // Only action 1 takes this branch; every other number, not just 0, makes an HTTP request.
        if (action == 1) {
            UiUtils.log("postNotification $message")
            if (message is JSONObject) {
                val name = message.optString("name", "")
                when (name) {
                    "UserProfileChanged" -> {

                    }
                }
            }
            // The reply is true whatever the message held, including input that is not JSON.
            callback.respond(true)

        } else {
            UiUtils.log("http request $message")
            if (message is JSONObject) {
                val url = message.optString("url")
                val builder = Request.Builder().url(url).get()
                val headers = message.optJSONObject("headers")
                if (headers != null) {
                    val iters = headers.keys()
                    if (iters != null) {
                        while (iters.hasNext()) {
                            val key = iters.next()
                            val value = headers.getString(key)
                            // Non-breaking spaces (U+00A0) in header values become plain spaces
                            // before they are added to the request.
                            builder.addHeader(key, value.replace('\u00A0', ' '))
                        }
                    }
                }
                // The fetch runs inside the map step, and the stream is then composed with
                // ObservableToMainTransformer. A success goes to JsonResultConsumer and a failure
                // to ErrorMessageConsumer, and both answer the same page callback.
                Observable.just(url).map(ResponseFetcher(builder, headers ?: JSONObject())).compose(ObservableToMainTransformer.instance()).subscribe(
                    JsonResultConsumer(callback),
                    ErrorMessageConsumer(callback)
                )
            }
        }
    }

    companion object {
        val httpRequest = BridgeRequestHandler(0)
        val postNotification = BridgeRequestHandler(1)
    }
}
