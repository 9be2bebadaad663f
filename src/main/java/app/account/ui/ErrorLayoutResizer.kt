/*
 * Sizes the select fragment's no-network error layout to the refresh layout's height minus 32dp,
 * once the refresh layout has been measured.
 */
package app.account.ui

import android.view.ViewTreeObserver
import com.teldalix.app.android.util.UiUtils

class ErrorLayoutResizer(private val fragment: SelectFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Before measurement the height is 0, so the listener stays registered and tries again on the
    // next layout pass.
    if (this.fragment.binding.refresher.height > 0) {
      // Example: a 1000px refresher at 2x density gives 1000 - 64 = 936px.
      val height = this.fragment.binding.refresher.height - UiUtils.dp2px(32f)
      val errorLayout = this.fragment.headerBinding.noNet.errorLayout
      errorLayout.layoutParams.height = height
      // Removing itself makes the resize happen only once.
      this.fragment.binding.refresher.viewTreeObserver.removeGlobalOnLayoutListener(this)
      this.fragment.headerBinding.noNet.errorLayout.requestLayout()
    }
  }
}
