/*
 * Polls the JuLiang web view on the settle page for author role items, then clicks the first role
 * and the settle button in one script. RolePageCallback posts this task, and RoleSettleCallback
 * receives the click result. Until items appear, the task posts itself again every 100 ms while
 * finishedOnPause is false.
 */
package app.listener

import android.text.TextUtils
import android.webkit.ValueCallback
import com.teldalix.app.android.activity.JuLiangActivity
import com.teldalix.app.android.util.UiUtils

class RoleCheckTask(
    val pageCallback: RolePageCallback
) : Runnable {

    override fun run() {
        var host = pageCallback.activity
        // The loop ends once the URL no longer contains settleUrl or is null.
        if (JuLiangActivity.bindingOf(host).webView.url?.contains(pageCallback.activity.settleUrl) != true) return

        val expression = "javascript:\$('.author-roles-items-item').length"
        JuLiangActivity.bindingOf(host).webView.evaluateJavascript(
            expression,
            object : ValueCallback<String> {
                override fun onReceiveValue(count: String?) {
                    UiUtils.log("role check $count")

                    // Unlike the agreement task, a null count here falls through to the retry
                    // branch instead of ending the loop.
                    if (count != null && TextUtils.isDigitsOnly(count) && Integer.parseInt(count) > 0) {
                        JuLiangActivity.bindingOf(host).webView.evaluateJavascript(
                            "javascript:\$('.author-roles-items-item')[0].click();\$('.settle-container-operation__btn').click();",
                            RoleSettleCallback(this@RoleCheckTask)
                        )
                    } else if (!pageCallback.activity.finishedOnPause) {
                        host.binding.webView.postDelayed(this@RoleCheckTask, 100)
                    }
                }
            }
        )
    }
}
