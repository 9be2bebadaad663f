package app.account.ui

import app.callback.SubmitView
import d.j.a.b.e.i
import d.j.a.b.k.b

class LoadMoreListener(private val fragment: GoodsListFragment) : b {
  override fun b(refresher: i) {
    // Requests the stored next page. Clearing refreshing stops onGoodsLoaded from resetting page
    // to 1.
    this.fragment.refreshing = false;
    (this.fragment.presenter as SubmitView).onSubmitted(
        this.fragment.type,
        this.fragment.platform,
        this.fragment.page,
        this.fragment.pageSize,
        this.fragment.binding().filters.orderBy,
        this.fragment.binding().filters.filterMap,
        this.fragment.query
    );
  }
}
