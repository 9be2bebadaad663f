package app.listener

import android.content.Context
import android.view.View
import app.network.ServerConfig
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.IndexGoodsBean

/**
 * Opens the shop's product page for a recommended goods card: the base URL plus
 * "/action/shop/product.html?id=<unionItemId>".
 */
class ProductClickListener(private val context: Context, private val goods: IndexGoodsBean) : View.OnClickListener {
  override fun onClick(view: View?) {
    val url = ServerConfig.getBaseUrl(context) + "/action/shop/product.html?id=%s".format(goods.unionID)
    WebActivity.start(context, url)
  }
}
