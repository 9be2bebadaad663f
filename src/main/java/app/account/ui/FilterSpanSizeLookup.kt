/*
 * Lets the header of the select fragment's goods grid take the full width in multi-column mode,
 * while every other position takes one cell.
 */
package app.account.ui

import androidx.recyclerview.widget.GridLayoutManager

class FilterSpanSizeLookup(private val fragment: SelectFragment) :
    GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int): Int {
    val offset = if (this.fragment.goodsAdapter.hasHeader) 1 else 0

    return if (this.fragment.layoutManager.spanCount == 1) {
      1
    } else {
      // Example: with a header and 2 spans, position 0 gets 2 and position 1 gets 1.
      if (position < offset) {
        fragment.layoutManager.spanCount
      } else {
        1
      }
    }
  }
}
