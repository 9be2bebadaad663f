/*
 * Opens the web product page for the clicked index goods, built from the server base URL and the
 * bean's unionID.
 */
package app.account.ui

import android.content.Context
import android.view.View
import app.network.ServerConfig
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.IndexGoodsBean

class IndexGoodsClickListener(private val context: Context, private val bean: IndexGoodsBean) :
    View.OnClickListener {
  override fun onClick(view: View) {
    val baseUrl = ServerConfig.getBaseUrl(context)
    // %s formats a null unionID as the text "null".
    val path = String.format("/action/shop/product.html?id=%s", bean.unionID)
    WebActivity.start(context, baseUrl + path)
  }
}
