/*
 * Listener told of an updated UserDetail and whether the update follows a login.
 */
package app.callback

import com.teldalix.app.android.entity.UserDetail

interface UserListener : BaseListener {
    fun onUserUpdated(user: UserDetail, login: Boolean)
}
