/*
 * Wraps a Kotlin lambda as a View click listener.
 */
package com.teldalix.app.android.activity

import android.view.View

class InvokeClickListener(private val action: () -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
