/*
 * Handles the select fragment's load-more gesture by requesting the next goods page for the
 * selected category, using the header's current sort order and filter map.
 */
package app.account.ui

import com.teldalix.app.android.util.UiUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class CategoryLoadMoreListener(private val fragment: SelectFragment) : OnLoadMoreListener {
  override fun onLoadMore(refresher: RefreshLayout) {
    UiUtils.log("loadMore ${this.fragment.headerBinding.filters.filterMap}")
    // Set to false here, whereas ResetRefreshListener and BindKuaiShouConsumer set it to true
    // before reloading from page 1.
    this.fragment.reloadPending = false
    // selectedCategoryIndex must be a valid index into categories, or this lookup throws.
    val categoryValue = this.fragment.categories[this.fragment.selectedCategoryIndex].categoryValue
    val sourceId = this.fragment.categories[this.fragment.selectedCategoryIndex].sourceId
    this.fragment.requestGoods(
        categoryValue,
        sourceId,
        this.fragment.pageNumber,
        this.fragment.pageSize,
        this.fragment.headerBinding.filters.orderBy,
        this.fragment.headerBinding.filters.filterMap
    )
  }
}
