package app.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.teldalix.app.android.activity.RegActivity
import com.teldalix.app.android.util.UiUtils

/**
 * The done key on the invite-code field hides the keyboard and looks the code up.
 */
class InviterEditorActionListener(private val activity: RegActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.windowToken?.let { UiUtils.hideKeyboard(activity, it) }
            activity.checkInviterCode()
            return true
        }
        return false
    }
}
