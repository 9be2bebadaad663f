/*
 * Listener receiving share details as a ShareInfo entity.
 */
package app.callback

import com.teldalix.app.android.entity.ShareInfo

interface ShareListener : BaseListener {
    fun onShareInfo(entity: ShareInfo)
}
