/*
 * Retries a failed goods load when the error layout is tapped, hiding the tapped view first.
 */
package app.account.ui

import android.view.View
import app.callback.SubmitView

class RetryClickListener(private val fragment: GoodsListFragment) :
    View.OnClickListener {
  override fun onClick(v: View) {
    v.visibility = View.GONE
    // The retry counts as a refresh, so a successful result sets page to 2 whatever page number
    // was sent.
    fragment.refreshing = true
    (fragment.presenter as SubmitView).onSubmitted(
        fragment.type,
        fragment.platform,
        fragment.page,
        fragment.pageSize,
        fragment.binding().filters.orderBy,
        fragment.binding().filters.filterMap,
        fragment.query
    )
  }
}
