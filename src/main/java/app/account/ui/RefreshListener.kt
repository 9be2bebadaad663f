package app.account.ui

import app.callback.SubmitView
import d.j.a.b.e.i
import d.j.a.b.k.d_2

class RefreshListener(private val fragment: GoodsListFragment) : d_2 {
  override fun a(refresher: i) {
    // Pull-to-refresh always requests page 1. Setting refreshing makes onGoodsLoaded reset page on
    // success.
    fragment.refreshing = true
    (fragment.presenter as SubmitView).onSubmitted(
        fragment.type,
        fragment.platform,
        1,
        fragment.pageSize,
        fragment.binding().filters.orderBy,
        fragment.binding().filters.filterMap,
        fragment.query
    )
  }
}
