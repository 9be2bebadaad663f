/*
 * Listener receiving a bound UserDetail together with its user id and open id.
 */
package app.callback

import com.teldalix.app.android.entity.UserDetail

interface BindListener : BaseListener {
    fun onBind(user: UserDetail, userId: String, openId: String)
}
