/*
 * Listener handed the outcome of a check request as a BaseEntity.
 */
package app.callback

import com.teldalix.app.android.entity.BaseEntity

interface CheckListener : BaseListener {
    fun onCheckResult(result: BaseEntity)
}
