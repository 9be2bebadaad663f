/*
 * Closes the given dialog when the view is clicked.
 */
package app.account.ui

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
  override fun onClick(v: View) {
    this.dialog.dismiss()
  }
}
