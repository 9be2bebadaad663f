/*
 * Click handler that routes to the event's content URL through Router.navigate, and does nothing
 * when that URL is null or empty.
 */
package app.account.ui

import android.view.View
import android.widget.LinearLayout
import com.teldalix.app.android.entity.AdEvent
import com.teldalix.app.android.utils.Router

internal class AdBannerClickListener(fragment: SelectFragment, private val event: AdEvent, layout: LinearLayout) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!event.contentUrl.isNullOrEmpty())
            Router.navigate(event.contentUrl)
    }
}
