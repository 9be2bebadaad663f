/*
 * Carries messages both ways between app code and page script and keeps three pieces of state:
 * handlers by name, callbacks awaiting a page answer, and a buffer of outgoing messages while a
 * page loads. Every outgoing message, from callHandler or from a handler's answer, passes through
 * queueMessage, which either buffers it or turns it into a _handleMessageFromNative call.
 * injectBridge clears the buffer and replays it in order once the script is in. Incoming work
 * starts in shouldOverrideUrlLoading, which also decides whether other links stay in the WebView,
 * open another app or are dropped.
 */
package com.teldalix.app.android.view.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldalix.app.android.util.UiUtils
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The app side of a WebViewJavascriptBridge. The page's script queues its messages
 * ({handlerName, data, callbackId}) and loads wvjbscheme://__WVJB_QUEUE_MESSAGE__; the client then
 * fetches the queue with evaluateJavascript, runs the registered handler and sends the answer back as
 * {responseId: callbackId, responseData}. callHandler goes the other way: the page's answer comes back
 * in the queue with the responseId of the message the app sent. wvjbscheme://__BRIDGE_LOADED__ (sent by
 * the page's setup code) and every finished page get the bridge script.
 */
open class WVJBWebViewClient(private val webView: WebView, private val debug: Boolean) : WebViewClient() {

    /**
     * Runs on the thread that delivers the evaluateJavascript result; it may keep the callback and
     * answer later, from any thread, since sending posts to the WebView's thread when needed.
     */
    interface Handler {
        fun handle(message: Any?, callback: ResponseCallback)
    }

    /** Answers one message; the page receives only the first answer. */
    interface ResponseCallback {
        /**
         * The one method an implementation must supply; onSuccess and onFailure both end here, so
         * the first-answer rule covers them too.
         */
        fun respond(value: Any?)

        fun onSuccess(result: JSONObject) = respond(result)

        /** The page gets {error: message}. */
        fun onFailure(message: String?) = respond(JSONObject().put("error", message ?: ""))
    }

    /**
     * Main-frame redirect targets (the subclass records them). A redirect may not open another app:
     * only a link the user follows to a non-web scheme is handed to the system.
     */
    val redirectUrls: MutableSet<String> = mutableSetOf()

    /**
     * Keyed by the message's handlerName; an unknown name gets an error answer in processQueue.
     */
    private val handlers = HashMap<String, Handler>()
    /**
     * An entry is removed when its answer arrives, so each callback runs at most once; one the
     * page never answers stays here.
     */
    private val responseCallbacks = HashMap<String, ResponseCallback>()
    /**
     * Gives ids "native_cb_1", "native_cb_2" and so on, apart from the page's own "cb_" ids.
     */
    private var uniqueId = 0L
    // Messages sent while a new page has no bridge script yet; null once the script is in.
    private var startupMessages: MutableList<JSONObject>? = null

    fun registerHandler(handlerName: String, handler: Handler) {
        handlers[handlerName] = handler
    }

    fun callHandler(handlerName: String, data: Any?, callback: ResponseCallback?) {
        val message = JSONObject()
        message.put("handlerName", handlerName)
        // wrap turns maps, collections, arrays and primitives into JSON; a value it cannot wrap
        // gives null, so the page receives null.
        message.put("data", JSONObject.wrap(data) ?: JSONObject.NULL)
        if (callback != null) {
            val callbackId = "native_cb_" + (++uniqueId)
            responseCallbacks[callbackId] = callback
            message.put("callbackId", callbackId)
        }
        queueMessage(message)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith(SCHEME)) {
            when {
                // The bridge URL carries no data; the messages are pulled from the page
                // separately.
                url.contains(QUEUE_HAS_MESSAGE) -> flushMessageQueue()
                url.contains(BRIDGE_LOADED) -> injectBridge()
                else -> log("unknown bridge message $url")
            }
            return true
        }
        // Removed on every check, so a recorded redirect blocks only one load, and a user later
        // following the same link is not blocked.
        val redirected = redirectUrls.remove(url)
        val scheme = Uri.parse(url).scheme?.lowercase()
        // A link without a scheme or with a web scheme returns false, letting the WebView load it
        // itself.
        if (scheme == null || scheme in WEB_SCHEMES) {
            return false
        }
        if (redirected) {
            log("redirect to $url blocked")
            return true
        }
        // Any other scheme, such as tel: or a store link, goes to the system; with no app for it,
        // the load is still stopped.
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            log("no app for $url")
        }
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // A new empty buffer, so messages from now on wait for the bridge script of this page.
        startupMessages = mutableListOf()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Injected again even after BRIDGE_LOADED; the script returns at once when
        // window.WebViewJavascriptBridge exists, and the buffer is then already null.
        injectBridge()
        super.onPageFinished(view, url)
    }

    /** Asks the page for its queued messages; the answer goes to [processQueue]. */
    fun flushMessageQueue() {
        webView.evaluateJavascript("WebViewJavascriptBridge._fetchQueue()", ValueCallback { processQueue(it) })
    }

    /** Handles the JSON the page's _fetchQueue() returned (an array of messages, or that array as a string). */
    fun processQueue(queue: String?) {
        if (queue.isNullOrEmpty() || queue == "null") return
        // evaluateJavascript hands back its result JSON-encoded: an array arrives as "[...]", but
        // a string result arrives quoted, like "\"[...]\"", which needs a second parse to reach
        // the array.
        var value = JSONTokener(queue).nextValue()
        if (value is String) {
            if (value.isEmpty()) return
            value = JSONTokener(value).nextValue()
        }
        val messages = value as? JSONArray ?: return
        for (i in 0 until messages.length()) {
            val message = messages.optJSONObject(i) ?: continue
            log("receive $message")
            // A message with responseId answers an earlier callHandler; one without it is a new
            // request from the page.
            val responseId = message.optString("responseId")
            if (responseId.isNotEmpty()) {
                responseCallbacks.remove(responseId)?.respond(valueOf(message.opt("responseData")))
                continue
            }
            val callbackId = message.optString("callbackId")
            // NO_ANSWER lets handlers call respond even when the page asked for no answer.
            val callback = if (callbackId.isNotEmpty()) PageCallback(callbackId) else NO_ANSWER
            val handler = handlers[message.optString("handlerName")]
            if (handler == null) {
                log("no handler for $message")
                callback.onFailure("no handler for " + message.optString("handlerName"))
                continue
            }
            handler.handle(valueOf(message.opt("data")), callback)
        }
    }

    /**
     * Inner so that its answer goes through this client's queueMessage and buffer.
     */
    private inner class PageCallback(private val callbackId: String) : ResponseCallback {
        private var answered = false

        override fun respond(value: Any?) {
            if (answered) return
            answered = true
            val message = JSONObject()
            message.put("responseId", callbackId)
            message.put("responseData", JSONObject.wrap(value) ?: JSONObject.NULL)
            queueMessage(message)
        }
    }

    private fun queueMessage(message: JSONObject) {
        val pending = startupMessages
        if (pending != null) pending.add(message) else dispatchMessage(message)
    }

    private fun dispatchMessage(message: JSONObject) {
        // U+2028 and U+2029 are legal inside JSON strings but end a line in JavaScript source, so
        // left raw they could break the script.
        val json = message.toString().replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
        log("send $json")
        val script = "WebViewJavascriptBridge._handleMessageFromNative($json);"
        // WebView calls belong on its UI thread; from another thread the call is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null)
        } else {
            webView.post { webView.evaluateJavascript(script, null) }
        }
    }

    private fun injectBridge() {
        webView.evaluateJavascript(BRIDGE_SCRIPT, null)
        val pending = startupMessages
        // Cleared before the replay so later messages go straight out instead of into a list no
        // longer read.
        startupMessages = null
        pending?.forEach { dispatchMessage(it) }
    }

    /**
     * Turns JSON null into Kotlin null, so a page sending data: null gives the handler null.
     */
    private fun valueOf(json: Any?): Any? = if (json == JSONObject.NULL) null else json

    private fun log(msg: String) {
        if (debug) UiUtils.log(msg, "WVJB")
    }

    companion object {
        const val SCHEME = "wvjbscheme://"
        const val QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__"
        const val BRIDGE_LOADED = "__BRIDGE_LOADED__"
        /**
         * Links in these schemes never leave the WebView through shouldOverrideUrlLoading.
         */
        private val WEB_SCHEMES = setOf("http", "https", "about", "data", "file", "javascript", "blob")

        /**
         * Stateless, so one instance serves every message that has no callbackId.
         */
        private val NO_ANSWER = object : ResponseCallback {
            override fun respond(value: Any?) {}
        }

        /** Puts window.WebViewJavascriptBridge into the page and runs the page's waiting setup callbacks. */
        val BRIDGE_SCRIPT = """
            (function () {
              if (window.WebViewJavascriptBridge) { return; }
              var sendMessageQueue = [], messageHandlers = {}, responseCallbacks = {}, uniqueId = 1;
              var messagingIframe = document.createElement('iframe');
              messagingIframe.style.display = 'none';
              document.documentElement.appendChild(messagingIframe);
              function doSend(message, responseCallback) {
                if (responseCallback) {
                  var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
                  responseCallbacks[callbackId] = responseCallback;
                  message.callbackId = callbackId;
                }
                sendMessageQueue.push(message);
                messagingIframe.src = '$SCHEME$QUEUE_HAS_MESSAGE';
              }
              function registerHandler(handlerName, handler) { messageHandlers[handlerName] = handler; }
              function callHandler(handlerName, data, responseCallback) {
                if (arguments.length == 2 && typeof data == 'function') { responseCallback = data; data = null; }
                doSend({handlerName: handlerName, data: data === undefined ? null : data}, responseCallback);
              }
              function fetchQueue() { var queue = sendMessageQueue; sendMessageQueue = []; return queue; }
              function handleMessageFromNative(message) {
                if (typeof message == 'string') { message = JSON.parse(message); }
                setTimeout(function () {
                  if (message.responseId) {
                    var callback = responseCallbacks[message.responseId];
                    if (!callback) { return; }
                    delete responseCallbacks[message.responseId];
                    callback(message.responseData);
                    return;
                  }
                  var responseCallback = function () {};
                  if (message.callbackId) {
                    var callbackId = message.callbackId;
                    responseCallback = function (responseData) {
                      doSend({responseId: callbackId, responseData: responseData === undefined ? null : responseData});
                    };
                  }
                  var handler = messageHandlers[message.handlerName];
                  if (!handler) { console.log('WebViewJavascriptBridge: no handler for', message.handlerName); return; }
                  handler(message.data, responseCallback);
                }, 0);
              }
              var bridge = window.WebViewJavascriptBridge = {
                registerHandler: registerHandler, callHandler: callHandler,
                _fetchQueue: fetchQueue, _handleMessageFromNative: handleMessageFromNative
              };
              var callbacks = window.WVJBCallbacks;
              window.WVJBCallbacks = null;
              if (callbacks) { callbacks.forEach(function (callback) { callback(bridge); }); }
              var ready = document.createEvent('Events');
              ready.initEvent('WebViewJavascriptBridgeReady');
              ready.bridge = bridge;
              document.dispatchEvent(ready);
            })();
        """.trimIndent()
    }
}
