package app.listener

import com.teldalix.app.android.activity.AuthActivity
import java.util.TimerTask

/**
 * One tick of the SMS-code countdown; runs on the Timer's thread, updateCountdown moves to the UI thread.
 */
class AuthTimerTask(private val activity: AuthActivity) : TimerTask() {

    override fun run() {
        activity.updateCountdown()
    }
}
