/*
 * Styles GoodsListFragment's goods grid: with two columns it paints a gray backdrop around each
 * visible item and adds gutters, and with one column it spaces the rows apart. It reads the
 * fragment's shared rect, paint, spacing, manager and adapter, so manager must be set up before
 * the first layout.
 */
package app.account.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.app.android.util.UiUtils

class GoodsItemDecoration(private val fragment: GoodsListFragment) :
    RecyclerView.ItemDecoration() {
  override fun onDraw(
      c: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    if (this.fragment.manager.spanCount == 2) {

      val childCount = parent.childCount

      for (i in 0 until childCount) {
        val childView = parent.getChildAt(i)
        // The fragment's single Rect is reused for every child and is grown by spacing on each
        // side before drawing.
        this.fragment.rect.left = childView.left - this.fragment.spacing
        this.fragment.rect.right = childView.right + this.fragment.spacing
        this.fragment.rect.top = childView.top - this.fragment.spacing
        this.fragment.rect.bottom = childView.bottom + this.fragment.spacing
        c.drawRect(this.fragment.rect, this.fragment.paint)
      }
    }
  }

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    val childPosition = parent.getChildAdapterPosition(view)
    val offset = if (this.fragment.adapter.hasHeader) 1 else 0

    if (this.fragment.manager.spanCount == 1) {
      // Positions before the header, and positions past the data items, get no offset.
      if (childPosition >= offset) {
        if (childPosition < offset + this.fragment.adapter.dataCount) {
          outRect.top = UiUtils.dp2px(10f)
        }
      }
    } else {
      if (childPosition >= offset) {
        if (childPosition < offset + this.fragment.adapter.dataCount) {
          // Left-column items get a 4dp right gap and right-column items a 4dp left gap; with a
          // header, position 1 (1 % 2 == 1) is the first left-column item.
          if (childPosition % 2 == offset) {
            outRect.right = UiUtils.dp2px(4f)
          } else {
            outRect.left = UiUtils.dp2px(4f)
          }
          // Only the first row has no top gap: with a header and 2 spans, positions 1 and 2 are
          // row 0, and position 3 is row 1 and gets 8dp.
          if ((childPosition - offset) / this.fragment.manager.spanCount == 0) {
            outRect.top = UiUtils.dp2px(0f)
          } else {
            outRect.top = UiUtils.dp2px(8f)
          }
        }
      }
    }
  }
}
