/*
 * Route handler that opens RecommendActivity only when the route has a non-empty "platform"
 * parameter.
 */
package app.listener

import android.content.Intent
import com.teldalix.app.android.activity.MainActivity
import com.teldalix.app.android.activity.RecommendActivity
import com.teldalix.app.android.utils.Router

class RecommendRouteHandler(private val activity: MainActivity) : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return

        val platform = route.params?.get("platform")
        if (!platform.isNullOrEmpty()) {
            val recommendIntent = Intent(route.context, RecommendActivity::class.java)
            // A platform of "2" or "douyin" sends "from" as 1, and any other value, for example
            // "1", sends 0.
            val isSelfShop = platform == "2" || platform == "douyin"
            recommendIntent.putExtra("from", if (isSelfShop) 1 else 0)
            activity.startActivity(recommendIntent)
        }
    }
}
