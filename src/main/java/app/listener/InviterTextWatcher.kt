package app.listener

import android.text.Editable
import android.text.TextWatcher
import com.teldalix.app.android.activity.RegActivity

/**
 * Watches the invite-code field: the clear icon shows while there is text, and every change looks
 * the code up again (RegActivity.checkInviterCode only queries codes of 8 to 11 characters).
 */
class InviterTextWatcher(private val activity: RegActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.binding.setHintVisible(s.isNotEmpty())
        activity.checkInviterCode()
    }
}
