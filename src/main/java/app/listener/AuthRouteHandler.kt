/*
 * Route handler that opens AuthActivity with the boolean extra "done" set to false.
 */
package app.listener

import android.content.Intent
import com.teldalix.app.android.activity.AuthActivity
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.app.android.utils.Router

/**
 * 打开授权页 (AuthActivity)，done 传 false。
 */
class AuthRouteHandler(private val activity: MainActivity) : Router.Handler() {

    override fun handle(route: Router.Route?) {
        // A null route is ignored and nothing is started.
        route ?: return
        val intent = Intent(route.context, AuthActivity::class.java)
        intent.putExtra("done", false)
        // The intent is built from the route's context but started through the held MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
