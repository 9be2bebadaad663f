/*
 * Dismisses the dialog, then opens WebActivity at the server base URL with path appended directly,
 * so any separator must already be in path.
 */
package app.account.ui

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.ServerConfig
import com.teldalix.app.android.activity.WebActivity

class WebLinkClickListener(
    private val activity: FragmentActivity,
    private val dialog: Dialog,
    private val path: String
) : View.OnClickListener {
  override fun onClick(v: View) {
    this.dialog.dismiss()
    WebActivity.start(this.activity, ServerConfig.getBaseUrl(activity) + path)
  }
}
