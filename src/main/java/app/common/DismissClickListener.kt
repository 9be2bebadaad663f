/*
 * Dismisses the held dialog on any view click.
 */
package app.common

import android.app.Dialog
import android.view.View

class DismissClickListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
