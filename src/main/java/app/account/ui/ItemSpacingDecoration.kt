/*
 * Gives each data row of the controller's list a 20dp top gap and equal 18dp side gaps, and adds a
 * 20dp bottom gap to the last data row; a header row, when present, is skipped.
 */
package app.account.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.app.android.util.UiUtils

class ItemSpacingDecoration(private val controller: IndexFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= (if (adapterOf(controller)!!.hasHeader) 1 else 0) && position < controller.adapter!!.dataCount + (if (controller.adapter!!.hasHeader) 1 else 0)) {
            outRect.top = UiUtils.dp2px(20f)
            outRect.left = UiUtils.dp2px(18f)
            outRect.right = outRect.left
        }

        // The last data row sits at dataCount plus one when there is a header, minus one, so a
        // header and 5 items put it at position 5.
        if (position == controller.adapter!!.dataCount + (if (controller.adapter!!.hasHeader) 1 else 0) - 1) {
            outRect.bottom = UiUtils.dp2px(20f)
        }
    }
}
