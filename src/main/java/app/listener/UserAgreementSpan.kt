/*
 * Clickable text span that opens the user agreement article in WebActivity. Its URL is built from
 * the server base URL for the welcome activity on each click.
 */
package app.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.network.ServerConfig
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.activity.WelcomeActivity

class UserAgreementSpan(private val activity: WelcomeActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val baseUrl = ServerConfig.getBaseUrl(activity)
        WebActivity.start(activity, "$baseUrl/action/article/userAgreement.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Removes the default underline and draws the text in the paint's link color.
        ds.isUnderlineText = false
        ds.color = ds.linkColor
    }
}
