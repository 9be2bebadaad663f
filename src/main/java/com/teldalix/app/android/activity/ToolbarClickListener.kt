/*
 * Handles clicks for a WebActivity: action 0 clears the failed flag and reloads the page, and
 * action 1 runs back navigation.
 */
package com.teldalix.app.android.activity

import android.view.View

internal class ToolbarClickListener(
    private val action: Int,
    private val activity: WebActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.run {
                    isFailed = false
                    reload()
                }
            }
            1 -> activity.onNavBack()
        }
    }
}
