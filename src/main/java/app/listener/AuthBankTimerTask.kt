package app.listener

import com.teldalix.app.android.activity.AuthBankActivity
import java.util.TimerTask

/**
 * One tick of the SMS-code countdown; runs on the Timer's thread, updateCountdown moves to the UI thread.
 */
class AuthBankTimerTask(private val activity: AuthBankActivity) : TimerTask() {

    override fun run() {
        activity.updateCountdown()
    }
}
