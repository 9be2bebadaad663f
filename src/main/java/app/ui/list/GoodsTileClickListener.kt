/*
 * On click, opens the product page for one goods item in WebActivity. The address is built from
 * the server base URL and the item's unionID, and the context comes from the SelectGoodsAdapter it
 * was given.
 */
package app.ui.list

import android.view.View
import app.network.ServerConfig
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.GoodsBean

class GoodsTileClickListener(private val adapter: SelectGoodsAdapter,
                             private val goods: GoodsBean
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val btnUrl = ServerConfig.getBaseUrl(adapter.context)
        val detail = "/action/shop/product.html?id=%s"
        val url = btnUrl + java.lang.String.format(detail,goods.unionID)
        WebActivity.start(adapter.context, url)
    }
}
