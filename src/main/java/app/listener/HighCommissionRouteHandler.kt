/*
 * Route handler that opens GoodsListActivity titled 高佣榜 with the arguments 2, an empty string and
 * true.
 */
package app.listener

import com.teldalix.app.android.activity.GoodsListActivity
import com.teldalix.app.android.utils.Router

/**
 * 「高佣榜」GoodsList 路由 handler
 */
class HighCommissionRouteHandler : Router.Handler() {

    override fun handle(route: Router.Route?) {
        route ?: return
        GoodsListActivity.start(route.context, "高佣榜", 2, "", true)
    }
}
