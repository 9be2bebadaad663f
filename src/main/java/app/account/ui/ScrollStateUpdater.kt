/*
 * Runs the select fragment's header scroll handling, then sets the binding's enabled value when
 * the list has scrolled farther than its own height.
 */
package app.account.ui

class ScrollStateUpdater(private val fragment: SelectFragment) : () -> Unit {

  override fun invoke() {
    fragment.onHeaderScroll()

    val computeVerticalScrollOffset = fragment.binding.list.computeVerticalScrollOffset()
    // Example: with height 1000px, an offset of 1200px enables it and 800px does not.
    fragment.binding.setEnabled(computeVerticalScrollOffset > fragment.binding.list.height)
  }
}
