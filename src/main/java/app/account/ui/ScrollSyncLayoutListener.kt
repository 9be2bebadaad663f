/*
 * After the next layout pass, copies the second scroll view's horizontal position onto the first,
 * once.
 */
package app.account.ui

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView

class ScrollSyncLayoutListener(
    private val fragment: SelectFragment,
    private val first: HorizontalScrollView,
    private val second: HorizontalScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    this.first.scrollX = this.second.scrollX
    // Removes itself from the indicator's observer, so it must be registered there for it to run
    // only once.
    this.fragment.binding.indicator.viewTreeObserver.removeGlobalOnLayoutListener(this)
  }
}
