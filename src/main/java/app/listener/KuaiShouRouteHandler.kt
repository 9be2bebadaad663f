/*
 * Route handler that opens BindKuaiShouActivity with the boolean extra "fromWeb" set to true. The
 * route's context only builds the intent, and the held MainActivity starts it.
 */
package app.listener

import android.content.Intent
import com.teldalix.app.android.activity.BindKuaiShouActivity
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.app.android.utils.Router

class KuaiShouRouteHandler(private val activity: MainActivity) : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return

        val shopIntent = Intent(route.context, BindKuaiShouActivity::class.java)
        shopIntent.putExtra("fromWeb", true)
        activity.startActivity(shopIntent)
    }
}
