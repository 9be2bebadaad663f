/*
 * Closes the dialog first, then runs the optional action, on view click.
 */
package app.common

import android.app.Dialog
import android.view.View

class DismissAndActionClickListener(val dialog: Dialog, val action: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action?.invoke()
    }
}
