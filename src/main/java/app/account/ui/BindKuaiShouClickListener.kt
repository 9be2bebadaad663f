/*
 * Handles taps on the Kuaishou menu icon: without a linked Kuaishou account it opens
 * BindKuaiShouActivity with "fromWeb" set to false, and with one it opens the recommend page under
 * the server base URL in WebActivity.
 */
package app.account.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.Account
import app.network.ServerConfig
import com.teldalix.app.android.activity.BindKuaiShouActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.UserDetail

class BindKuaiShouClickListener(private val account: Account, private val activity: FragmentActivity, private val fragment: IndexFragment, detail: UserDetail) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!account.hasKsAccount()) {
            val intent = Intent(fragment.activity, BindKuaiShouActivity::class.java)
            intent.putExtra("fromWeb", false)
            fragment.startActivity(intent)
        } else {
            WebActivity.start(activity, ServerConfig.getBaseUrl(activity) + "/action/shop/recommend.html")
        }
    }

}
