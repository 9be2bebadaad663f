/*
 * Route handler that starts ZhimaStatusActivity with no extras and ignores the route's parameters;
 * a null route does nothing.
 */
package app.listener

import android.content.Intent
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.app.android.activity.ZhimaStatusActivity
import com.teldalix.app.android.utils.Router

class ZhimaRouteHandler(private val activity: MainActivity) : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return

        activity.startActivity(Intent(route.context, ZhimaStatusActivity::class.java))
    }
}
