package app.callback

import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.UserDetail

/**
 * The account tab's results: a platform bind, the reloaded user detail, and the reply to the
 * environment switch.
 */
interface HomeListener : BaseListener {
    fun onBind(result: UserDetail, reason: String, platform: String)
    fun handleBindResult(result: UserDetail)
    fun handleUnbind(result: BaseEntity)
}
