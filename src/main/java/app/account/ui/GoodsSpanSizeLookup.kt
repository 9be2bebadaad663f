/*
 * Lets the header of GoodsListFragment's grid span the full width in multi-column mode, while
 * every other position takes one cell.
 */
package app.account.ui

import androidx.recyclerview.widget.GridLayoutManager

class GoodsSpanSizeLookup(private val fragment: GoodsListFragment) :
    GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    val offset = if (this.fragment.adapter.hasHeader) 1 else 0
    return if (this.fragment.manager.spanCount == 1) {
      1
    } else {
      if (position < offset) {
        fragment.manager.spanCount
      } else {
        1
      }
    }
  }
}
