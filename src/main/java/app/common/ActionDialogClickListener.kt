/*
 * Runs an optional lambda on any dialog button click; null does nothing.
 */
package app.common

import android.content.DialogInterface

class ActionDialogClickListener(val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}
