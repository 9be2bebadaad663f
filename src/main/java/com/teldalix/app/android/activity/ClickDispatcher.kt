/*
 * Serves the three clickable areas of RecommendActivity with one listener: type code 0 or 2 calls
 * presenter.onProgress with 0 or 1, and 1 leaves for MainActivity.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.view.View

class ClickDispatcher(val type: Int, val activity: RecommendActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> activity.presenter.onProgress(0)
            1 -> activity.apply {
                startActivity(
                    Intent(this, MainActivity::class.java).also {
                        it.putExtra("tab", 1)
                        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward with
                        // the tab extra instead of stacking a new copy.
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                )
                finish()
            }
            2 -> activity.presenter.onProgress(1)
            else -> throw NullPointerException()
        }
    }
}
