/*
 * Route handler that brings up MainActivity with the extra "tab" set to 1. CLEAR_TOP finishes any
 * activities above an existing MainActivity in the task, so that instance gets the intent.
 */
package app.listener

import android.content.Intent
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.app.android.utils.Router

class HomeTabRouteHandler(private val activity: MainActivity) : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return

        val tabIntent = Intent(route.context, MainActivity::class.java)
        tabIntent.putExtra("tab", 1)
        tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(tabIntent)
    }
}
