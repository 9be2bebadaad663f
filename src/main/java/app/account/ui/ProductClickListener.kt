/*
 * Opens a product page in the app's web screen when a view is clicked, joining the server base URL
 * with a path built from the goods' unionID; only the activity, goods and binding are kept as
 * properties.
 */
package app.account.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.AdEvent
import com.teldalix.app.android.entity.GoodsBean

import app.network.ServerConfig

import androidx.fragment.app.FragmentActivity

class ProductClickListener constructor(
        val activity: FragmentActivity,
        val goods: GoodsBean,
        position: Int,
        headerLayout: LinearLayout,
        footerLayout: LinearLayout,
        anchorView: View,
        contextHolder: FragmentActivity,
        inflater: LayoutInflater,
        val binding: SelectFragment,
        event: AdEvent,
        bottomLayout: LinearLayout
) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val context = binding.binding.root.context;
        val baseUrl = ServerConfig.getBaseUrl(context);
        // %s inserts the unionID as text, so an ID of 42 gives "/action/shop/product.html?id=42".
        val str = "/action/shop/product.html?id=%s".format(goods.unionID);
        WebActivity.start(activity, baseUrl + str)
    }
}
