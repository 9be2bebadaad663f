/*
 * Lays out and outlines the items of a RecyclerView owned by a SelectFragment, reading that
 * fragment's layoutManager, adapter, insetPx, grayPaint and visibleRect. getItemOffsets skips the
 * header, which counts as one position when present. A single column gets top spacing on every
 * item after the header; two columns get inner side gaps and row spacing. onDraw works only with
 * two columns, painting a rectangle grown by insetPx around each visible child beneath the items.
 */
package app.account.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.app.android.util.UiUtils

class ItemDividerDecoration(private val fragment: SelectFragment) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = fragment.layoutManager
        // 双列时为每一项绘制外框
        if (layoutManager.spanCount == 2) {
            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val child = parent.getChildAt(index)

                // The fragment's visibleRect is reused for each child, so after the loop it holds
                // only the last child's bounds.
                fragment.visibleRect.left = child.getLeft() - fragment.insetPx
                fragment.visibleRect.right = child.getRight() + fragment.insetPx
                fragment.visibleRect.top = child.getTop() - fragment.insetPx
                fragment.visibleRect.bottom = child.getBottom() + fragment.insetPx

                canvas.drawRect(fragment.visibleRect, fragment.grayPaint)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position gives RecyclerView.NO_POSITION (-1), which falls below
        // headerCount and returns with no offset.
        val itemPosition = parent.getChildAdapterPosition(view)

        val headerCount = if (fragment.adapter.hasHeader) 1 else 0

        if (fragment.layoutManager.spanCount == 1) {
            // 单列：头部之后的每一项顶部留间距
            if (itemPosition < headerCount) {
                return
            }

            if (itemPosition < fragment.adapter.itemCount + headerCount) {
                outRect.top = UiUtils.dp2px(16f)
            }

            return
        }

        // 多列：左右交错留间距，首行顶部不留
        if (itemPosition < headerCount) {
            return
        }

        if (itemPosition - headerCount >= fragment.adapter.itemCount) {
            return
        }

        // Even indexes get 4 dp on the right and odd ones 4 dp on the left, so two cells side by
        // side are separated by 8 dp. With a header, position 3 is index 2: it gets 4 dp on the
        // right and, being in row 1, 8 dp on top.
        if ((itemPosition - headerCount) % 2 == 1) {
            outRect.left = UiUtils.dp2px(4f)
            outRect.right = 0
        } else {
            outRect.left = 0
            outRect.right = UiUtils.dp2px(4f)
        }

        // When spanCount is 2, indexes 0 and 1 get no top spacing and index 2 onward get 8 dp.
        if ((itemPosition - headerCount) / fragment.layoutManager.spanCount == 0) {
            outRect.top = 0
        } else {
            outRect.top = UiUtils.dp2px(8f)
        }
    }

}
