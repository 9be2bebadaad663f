/*
 * Runs the given lambda on every view click, ignoring the view.
 */
package app.common

import android.view.View

class ActionClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
