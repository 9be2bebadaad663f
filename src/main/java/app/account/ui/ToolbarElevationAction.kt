/*
 * Raises the controller's head view to elevation 20 once the list has scrolled at all and lowers
 * it at the top; showLogin is set once the scroll offset exceeds the list height.
 */
package app.account.ui

internal class ToolbarElevationAction(private val controller: IndexFragment) : Function0<Unit> {
    override fun invoke() {
        val offset = bindingOf(controller)!!.list.computeVerticalScrollOffset()
        if (offset > 0) {
            bindingOf(controller)!!.head.setTranslationZ(20f)
            bindingOf(controller)!!.head.setElevation(20f)
        } else {
            bindingOf(controller)!!.head.setTranslationZ(0f)
            bindingOf(controller)!!.head.setElevation(0f)
        }
        bindingOf(controller)!!.showLogin = offset > bindingOf(controller)!!.list.height
    }
}
