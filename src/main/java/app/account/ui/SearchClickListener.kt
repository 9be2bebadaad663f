/*
 * Clicking opens a year-month picker, and a non-empty pick, with its dashes stripped, goes to the
 * presenter's onRecord, cast to TrackView.
 */
package app.account.ui

import android.app.Activity
import android.view.View
import app.callback.TrackView
import m.v.AppUtils

internal class SearchClickListener(private val fragment: ProfitFragment, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppUtils.pickYearMonth(activity) { s: String ->
            if (s.isNotEmpty()) {
                val v = s.replace("-", "")
                // Mode 0 sends no name or id and a last argument of 1; mode 1 sends
                // selectedAccountName; any other mode sends selectedPid's id, which must then be
                // non-null.
                if (fragment.selectionMode == 0) {
                    (fragment.presenter as TrackView?)!!.onRecord(v, "", 0, 1)
                } else if (fragment.selectionMode == 1) {
                    (fragment.presenter as TrackView?)!!.onRecord(v, fragment.selectedAccountName, 0, 0)
                } else {
                    (fragment.presenter as TrackView?)!!.onRecord(v, "", fragment.selectedPid!!.id, 0)
                }
            }
        }
    }
}
