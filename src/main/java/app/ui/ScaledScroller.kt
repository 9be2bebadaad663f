package app.ui

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Only the duration given to startScroll is scaled; fling is not overridden here, so its duration
 * is unchanged.
 */
class ScaledScroller(context: Context, interpolator: Interpolator?) :
    Scroller(context, interpolator) {
    // Multiplier applied to the duration of every scroll
    var scaleFactor = 1.0

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     *
     * @param startX Starting horizontal scroll offset in pixels. Positive
     * numbers will scroll the content to the left.
     * @param startY Starting vertical scroll offset in pixels. Positive numbers
     * will scroll the content up.
     * @param dx Horizontal distance to travel. Positive numbers will scroll the
     * content to the left.
     * @param dy Vertical distance to travel. Positive numbers will scroll the
     * content up.
     * @param duration Duration of the scroll in milliseconds, scaled by [scaleFactor].
     */
    override fun startScroll(
        startX: Int,
        startY: Int,
        dx: Int,
        dy: Int,
        duration: Int
    ) {
        // The scaled value is truncated toward zero, so a factor of 0.5 turns 250 ms into 125 ms
        // and 1 ms into 0.
        super.startScroll(startX, startY, dx, dy, (duration * scaleFactor).toInt())
    }
}
