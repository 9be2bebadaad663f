/*
 * Wraps a Kotlin lambda as a View.OnClickListener, passing on the clicked view.
 */
package app.ui

import android.view.View

class ClickAdapter(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
