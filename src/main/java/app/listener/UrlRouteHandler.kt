package app.listener

import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.utils.Router

/**
 * Opens the route's "url" parameter in a WebActivity; a route without one opens nothing.
 */
class UrlRouteHandler : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return
        val url = route.params?.get("url")
        if (!url.isNullOrEmpty()) {
            WebActivity.start(route.context, url)
        }
    }
}
