package com.teldalix.app.android.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.teldalix.app.android.util.UiUtils
import java.lang.ref.WeakReference

/**
 * Opens app links such as "hongren://<host>/<path>?a=1" (deep links, push "url" extras, H5 and list
 * taps) by their path: the handler registered for that path gets the query parameters. A web
 * address (http/https) goes to the handler of [WEB_PATH] with the address as its "url" parameter.
 * Unknown paths are ignored.
 */
class Router private constructor() {

    /** One matched link: the context to start screens from, the link itself, its path and query. */
    class Route(val context: Context, val url: String, val path: String, val params: Map<String, String>?)

    abstract class Handler {
        abstract fun handle(route: Route?)
    }

    private val handlers = HashMap<String, Handler>()
    private var activityRef: WeakReference<Activity>? = null

    /** The screen routes are started from; held weakly so a finished activity is not kept alive. */
    var activity: Activity?
        get() = activityRef?.get()
        set(value) {
            activityRef = if (value == null) null else WeakReference(value)
        }

    /** A later registration for the same path replaces the earlier one. */
    fun register(path: String, handler: Handler) {
        handlers[path] = handler
    }

    /** Returns true when a handler took the link. */
    fun open(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val isWeb = uri.scheme == "http" || uri.scheme == "https"
        val path = if (isWeb) WEB_PATH else uri.path ?: ""
        val handler = handlers[path]
        val context = activity
        if (handler == null || context == null) {
            UiUtils.log("route ignored: $url")
            return false
        }
        val params = LinkedHashMap<String, String>()
        if (isWeb) {
            params["url"] = url
        } else if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                params[name] = uri.getQueryParameter(name) ?: ""
            }
        }
        handler.handle(Route(context, url, path, params))
        return true
    }

    companion object {
        /** The route that shows a web page; its "url" parameter is the page address. */
        const val WEB_PATH = "/webview/simple"

        private val shared = Router()

        @JvmStatic
        fun sharedRouter(): Router = shared

        @JvmStatic
        fun navigate(url: String?): Boolean = shared.open(url)
    }
}
