package com.teldalix.app.android.activity

import com.teldalix.app.android.view.webview.WVJBWebViewClient
import app.listener.ErrorMessageConsumer
import app.listener.JsonResultConsumer
import app.listener.ResponseFetcher
import app.network.ObservableToMainTransformer
import m.v.w
import n.a.i
import org.json.JSONObject
import r.a0

internal class BridgeRequestHandler(private val action: Int) : WVJBWebViewClient.Handler {

    override fun handle(message: Any?, callback: WVJBWebViewClient.ResponseCallback) {
        if (action == 1) {
            w.c("postNotification $message")
            if (message is JSONObject) {
                val name = message.optString("name", "")
                when (name) {
                    "UserProfileChanged" -> {

                    }
                }
            }
            callback.respond(true)

        } else {
            w.c("http request $message")
            if (message is JSONObject) {
                val v = message.optString("url")
                val builder = a0.a().b(v).b()
                val headers = message.optJSONObject("headers")
                if (headers != null) {
                    val iters = headers.keys()
                    if (iters != null) {
                        while (iters.hasNext()) {
                            val key = iters.next()
                            val value = headers.getString(key)
                            builder.a(key, value.replace('\u00A0', ' '))
                        }
                    }
                }
                i.a(v).a(ResponseFetcher(builder, headers)).a(ObservableToMainTransformer.instance).a(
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
