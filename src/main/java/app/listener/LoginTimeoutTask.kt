/*
 * Timer task that advances the login activity's countdown by calling tickCountdown each time the
 * timer fires, on the timer's own thread.
 */
package app.listener

import com.teldalix.app.android.activity.LoginActivity
import java.util.TimerTask

class LoginTimeoutTask(private val activity: LoginActivity) : TimerTask() {

    override fun run() {
        activity.tickCountdown()
    }
}
