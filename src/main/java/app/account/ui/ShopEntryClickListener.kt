/*
 * Handles taps on the shop menu icon: without a linked Douyin account it opens DouyinLoginActivity
 * from the fragment, and with one it opens the recommend page under the server base URL in
 * WebActivity.
 */
package app.account.ui

import android.content.Intent
import android.view.View
import app.account.Account
import app.network.ServerConfig
import com.teldalix.app.android.activity.DouyinLoginActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.UserDetail
import androidx.fragment.app.FragmentActivity

class ShopEntryClickListener(private val account: Account, private val activity: FragmentActivity, private val fragment: IndexFragment, detail: UserDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!account.hasDyAccount()) {
            fragment.startActivity(Intent(fragment.activity, DouyinLoginActivity::class.java))
        } else {
            WebActivity.start(activity, ServerConfig.getBaseUrl(activity) + "/action/shop/recommend.html")
        }
    }

}
