/*
 * Starts role polling by posting a RoleCheckTask 100 ms after a script evaluation finishes; the
 * result value is not read.
 */
package app.listener

import android.webkit.ValueCallback
import com.teldalix.app.android.activity.JuLiangActivity

class RolePageCallback(val activity: JuLiangActivity) : ValueCallback<String> {

    override fun onReceiveValue(ignored: String?) {
        JuLiangActivity.bindingOf(activity).webView.postDelayed(RoleCheckTask(this), 100)
    }
}
