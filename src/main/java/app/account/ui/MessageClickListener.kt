/*
 * Opens MessageActivity on click, starting it through the index fragment with the given activity
 * as the intent's context.
 */
package app.account.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.teldalix.app.android.activity.MessageActivity

class MessageClickListener(
    private val fragment: IndexFragment,
    private val activity: Activity
) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.startActivity(Intent(activity, MessageActivity::class.java))
  }
}
