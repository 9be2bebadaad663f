/*
 * Starts the agreement-checkbox polling by posting an AgreementCheckTask on the web view 100 ms
 * after a script evaluation completes, whatever its result.
 */
package app.listener

import android.webkit.ValueCallback
import com.teldalix.app.android.activity.JuLiangActivity

class AgreementPageCallback(val activity: JuLiangActivity) : ValueCallback<String> {

    override fun onReceiveValue(ignored: String?) {
        // 启动检查循环以勾选协议复选框
        JuLiangActivity.bindingOf(activity).webView.postDelayed(AgreementCheckTask(this), 100)
    }
}
