/*
 * Listener receiving the inviter found for an invite code, and an invite request's outcome.
 */
package app.callback

import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.InviterEntity

interface InviteListener : BaseListener {
    fun onInviter(inviter: InviterEntity, inviteCode: String)
    fun onInviteResult(result: BaseEntity)
}
