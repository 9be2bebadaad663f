/*
 * Toggles the server environment via ServerConfig on a dialog click, then runs an optional action.
 */
package app.common

import android.content.Context
import android.content.DialogInterface
import app.network.ServerConfig

class ClearCacheListener(val context: Context, val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ServerConfig.toggleEnvironment(context)
        action?.invoke()
    }
}
