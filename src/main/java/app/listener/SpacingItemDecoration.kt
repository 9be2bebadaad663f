/*
 * Adds item offsets to a RecyclerView, converting dp to pixels through UiUtils.
 */
package app.listener

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.app.android.util.UiUtils

/** Message rows: 10dp above each row and below the last one. */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = UiUtils.dp2px(10f)
        // With no adapter, the item count falls back to 0, so only a position of -1
        // (RecyclerView.NO_POSITION) would match here.
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = UiUtils.dp2px(10f)
        }
    }
}
