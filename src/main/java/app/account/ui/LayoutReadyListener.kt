/*
 * Runs once, on the first layout where both the layer container and its parent have height, then
 * removes itself as a layout listener.
 */
package app.account.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class LayoutReadyListener(private val host: ProfitFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val top = bindingOf(host)!!.layerContainer.parent as View
        if (bindingOf(host)!!.layerContainer.height > 0 && top.height > 0) {
            bindingOf(host)!!.layerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this)
            // A full-width filler view takes the leftover height, so a parent of 800 and a
            // container of 500 give 300; clicking the filler hides the layer and calls
            // updateTitle(true).
            if (bindingOf(host)!!.layerContainer.height < top.height) {
                bindingOf(host)!!.layerContainer.addView(View(host.context).apply { setOnClickListener { bindingOf(host)!!.layer.setVisibility(View.GONE);host.updateTitle(true) } }, LinearLayout.LayoutParams(-1, top.height - bindingOf(host)!!.layerContainer.height))
            }
        }
    }
}
