/*
 * Applies filter-bar changes to GoodsListFragment: a new column count switches the grid and the
 * adapter layout, and a new sort or filter reloads goods from page 1.
 */
package app.account.ui

import app.callback.SubmitView
import app.ui.FilterListener

class FilterChangeListener(private val fragment: GoodsListFragment) : FilterListener {
  override fun onColumnsChanged(columns: Int) {
    // An unchanged column count skips the full rebind.
    if (columns != this.fragment.manager.spanCount) {
      this.fragment.manager.spanCount = columns
      this.fragment.adapter.layoutType = columns
      this.fragment.adapter.notifyDataSetChanged()
    }
  }

  override fun onFilterChanged(orderBy: String?, filters: Map<String, String>, callback: (() -> Unit)?) {
    // Kept until onGoodsLoaded invokes it once after the next successful load and then clears it.
    this.fragment.onLoaded = callback
    // Makes onGoodsLoaded treat the result as a refresh, so page is reset to 2 on success.
    this.fragment.refreshing = true
    (this.fragment.presenter as SubmitView).onSubmitted(
        this.fragment.type,
        this.fragment.platform,
        1,
        this.fragment.pageSize,
        orderBy,
        filters.toMutableMap(),
        this.fragment.query
    )
  }
}
