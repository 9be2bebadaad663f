package app.account.ui

import com.teldalix.app.android.util.UiUtils
import d.j.a.b.e.i
import d.j.a.b.k.b

class CategoryLoadMoreListener(private val fragment: SelectFragment) : b {
  override fun b(refresher: i) {
    UiUtils.log("loadMore ${this.fragment.headerBinding.filters.filterMap}")
    // Marks this request as a continuation rather than a reload, using the stored page number.
    this.fragment.reloadPending = false
    // selectedCategoryIndex must lie inside categories, or this throws IndexOutOfBoundsException.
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
