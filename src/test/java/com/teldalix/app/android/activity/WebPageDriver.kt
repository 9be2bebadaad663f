package com.teldalix.app.android.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebResourceRequest
import app.account.Account
import app.account.AccountStore
import app.network.ServerConfig
import com.google.gson.JsonParser
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.view.webview.WVJBWebViewClient
import com.teldalix.app.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * Runs the stand-in server, logs a user in on it, and plays the part of a page's bridge script for a
 * WebActivity (Robolectric's WebView runs no JavaScript): a call goes in the way the script sends it
 * (the queue URL, then the queue JSON the client fetches with evaluateJavascript), the answer is read
 * from the script the client evaluates.
 */
class WebPageDriver {
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val server: StubServer = StubServer(0) { log.add(it) }.start()
    private var callbackId = 0

    init {
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        // the API service is built once per process: rebuild it for this server
        ServerConfig.toggleEnvironment(MyApp.instance)
    }

    fun stop() {
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    fun get(path: String): String = (URL(server.baseUrl() + path).openConnection() as HttpURLConnection)
        .inputStream.use { it.readBytes().toString(Charsets.UTF_8) }

    private fun post(path: String, form: String): com.google.gson.JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write(form.toByteArray()) }
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    /** Logs a new user in on the server (SMS code from the server's log) and stores the session in the app. */
    fun login(mobile: String = "13900001111"): Account {
        post("/api/user/p-login.do", "mobile=$mobile")
        val code = log.mapNotNull { Regex("code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.last()
        val data = post("/api/user/p-login-done.do", "mobile=$mobile&code=$code&deviceId=d1").getAsJsonObject("data")
        val account = Account().apply {
            token = data["x-hongren-http-key"].asString
            userId = data["userid"].asInt
            this.mobile = mobile
        }
        AccountStore.getInstance(MyApp.instance).saveAccount(account)
        return account
    }

    fun open(url: String): WebActivity {
        WebActivity.start(MyApp.instance, url, newTask = true)
        val intent = shadowOf(MyApp.instance).nextStartedActivity
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /** Sends {handlerName, data, callbackId} as the page's script does and returns the callbackId. */
    fun call(activity: WebActivity, handlerName: String, data: Any?): String {
        val id = "cb_" + (++callbackId)
        send(activity, JSONObject().put("handlerName", handlerName).put("data", data ?: JSONObject.NULL).put("callbackId", id))
        return id
    }

    /** The page's answer to a message the app sent it. */
    fun reply(activity: WebActivity, responseId: String, data: Any?) =
        send(activity, JSONObject().put("responseId", responseId).put("responseData", data))

    /** The page's script queues the message and loads the queue URL; the client fetches the queue. */
    private fun send(activity: WebActivity, message: JSONObject) {
        val web = activity.binding.webView
        val client = shadowOf(web).webViewClient as WVJBWebViewClient
        client.shouldOverrideUrlLoading(web, WVJBWebViewClient.SCHEME + WVJBWebViewClient.QUEUE_HAS_MESSAGE)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONArray().put(message).toString())
        idle()
    }

    /** The last message the client sent to the page. */
    fun lastMessage(activity: WebActivity): JSONObject? {
        val script = shadowOf(activity.binding.webView).lastEvaluatedJavascript ?: return null
        if (!script.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")) return null
        return JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')))
    }

    /** The page's answer to callbackId, waiting up to 10 s for work done off the main thread. */
    fun answer(activity: WebActivity, id: String): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            val message = lastMessage(activity)
            if (message != null && message.optString("responseId") == id) return message.opt("responseData")
            Thread.sleep(20)
        }
        throw AssertionError("no answer to $id")
    }

    /** A WeChat app with WeChat's signature, so the SDK sends its requests to it. */
    fun installWeChat() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(MyApp.instance.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /** The intent WeChat sends back to WXEntryActivity: the response's bundle, its token and the message checksum. */
    fun weChatAnswer(resp: BaseResp): Intent {
        val content = "weixin://sendresp"
        val sdkVersion = 0x27000d00
        return Intent(MyApp.instance, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            idle()
            Thread.sleep(20)
        }
    }

    /** A main-frame request for url, as the WebView hands it to shouldOverrideUrlLoading/onReceivedError. */
    fun request(url: String, redirect: Boolean = false) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = !redirect
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
