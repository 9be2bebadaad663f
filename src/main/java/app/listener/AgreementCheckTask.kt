/*
 * Polls the page in the JuLiang web view for agreement checkboxes and clicks them once any are
 * found. AgreementPageCallback posts this runnable. Each run first checks the URL, then counts
 * matching elements with a script. If it finds some, it clicks them and hands the result to
 * AccountCenterSubmitCallback; otherwise it posts itself again after 100 ms while the activity's
 * finishedOnPause is false.
 */
package app.listener

import android.text.TextUtils
import android.webkit.ValueCallback
import com.teldalix.app.android.activity.JuLiangActivity
import com.teldalix.app.android.util.UiUtils

/**
 * 协议检查任务：反复查询页面中协议复选框的数量，
 * 直到找到至少一个复选框并点击之。
 */
class AgreementCheckTask(private val pageCallback: AgreementPageCallback) : Runnable {

    override fun run() {
        val host = pageCallback.activity
        val webView = JuLiangActivity.bindingOf(host).webView
        // The loop stops once the web view has left the service login page; a null URL makes the
        // comparison non-true, so it returns too.
        if (webView.url?.contains(pageCallback.activity.serviceLoginUrl) != true) return

        val expression = "javascript:\$('.account-center-agreement-check').length"
        JuLiangActivity.bindingOf(host).webView.evaluateJavascript(
            expression,
            object : ValueCallback<String> {
                override fun onReceiveValue(count: String?) {
                    // A null script result ends this attempt without scheduling another run.
                    if (count == null) return
                    UiUtils.log("agreement check $count")

                    // The count comes back as a string such as "2"; only an all-digit value above
                    // zero leads to the click, while "0" or a non-numeric result retries after 100
                    // ms unless finishedOnPause is set.
                    if (TextUtils.isDigitsOnly(count) && Integer.parseInt(count) > 0) {
                        // 有复选框：勾选
                        JuLiangActivity.bindingOf(host).webView.evaluateJavascript(
                            "javascript:\$('.account-center-agreement-check').click();",
                            AccountCenterSubmitCallback(this@AgreementCheckTask)
                        )
                    } else if (!pageCallback.activity.finishedOnPause) {
                        // 页面尚未就绪：稍后重试
                        host.binding.webView.postDelayed(this@AgreementCheckTask, 100)
                    }
                }
            }
        )
    }
}
