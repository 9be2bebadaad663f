/*
 * Shows a label 1.8 seconds after its first layout with a nonzero width, and does so only once.
 */
package com.teldalix.app.android.activity

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class DelayedShowListener(val label: TextView): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (label.width > 0) {
            // Unregistering first keeps later layout passes from scheduling more reveals.
            label.viewTreeObserver.removeGlobalOnLayoutListener(this)
            label.postDelayed({
                label.visibility = View.VISIBLE
            }, 1800)
        }
    }
}
