/*
 * Opens CollectActivity on click, starting it through the fragment with the host activity as the
 * intent's context.
 */
package app.account.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.teldalix.app.android.activity.CollectActivity

class CollectClickListener(
    private val fragment: SelectFragment,
    private val activity: FragmentActivity
) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.startActivity(Intent(activity, CollectActivity::class.java))
  }
}
