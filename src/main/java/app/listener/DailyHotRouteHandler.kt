/*
 * Route handler that opens GoodsListActivity titled 每日爆款 with the arguments 1, an empty string and
 * true.
 */
package app.listener

import com.teldalix.app.android.activity.GoodsListActivity
import com.teldalix.app.android.utils.Router

/**
 * 「每日爆款」GoodsList 路由 handler
 */
class DailyHotRouteHandler : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return
        GoodsListActivity.start(route.context, "每日爆款", 1, "", true)
    }
}
