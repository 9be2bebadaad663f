/*
 * Runs after the role and settle clicks: it asks JuLiangActivity to schedule its initial load and
 * ignores the script's return value.
 */
package app.listener

import android.webkit.ValueCallback
import com.teldalix.app.android.activity.JuLiangActivity

/**
 * 点击入驻按钮后的 JS 回调。
 */
class RoleSettleCallback(
    private val holder: RoleCheckTask
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        JuLiangActivity.scheduleInitialLoad(holder.pageCallback.activity)
    }
}
