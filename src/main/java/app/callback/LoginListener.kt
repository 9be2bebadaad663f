/*
 * Listener receiving a parsed LoginEntity on success, or a plain BaseEntity login reply.
 */
package app.callback

import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.LoginEntity

interface LoginListener : BaseListener {
    fun onLoginSuccess(entity: LoginEntity)
    fun onBaseLogin(entity: BaseEntity)
}
