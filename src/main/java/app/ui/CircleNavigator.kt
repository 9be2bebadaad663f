/*
 * Draws its own dots as a View and acts as a MagicIndicator pager navigator. The setters store a
 * count, size or colour and request a new layout or redraw. onMeasure sizes the view to the dot
 * row plus padding, and the pager callbacks update selected and offset before onDraw paints the
 * highlight.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Banner dot indicator for a MagicIndicator: circleCount filled dots of radius, spaced by
 * circleSpacing (gap between edges), centred; the selected one in circleColor, the others in
 * normalColor. With followTouch the selected dot slides along while the pager is dragged.
 */
class CircleNavigator(context: Context?) : View(context), IPagerNavigator {
    private var circleCount = 0
    private var circleColor = Color.WHITE
    private var normalColor = Color.GRAY
    private var circleSpacing = 0
    private var radius = 0
    private var followTouch = true
    /**
     * The modulo in both pager callbacks keeps this within 0 until circleCount, so a pager whose
     * positions run past the dot count still maps onto a dot.
     */
    private var selected = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCircleCount(count: Int) { circleCount = count; selected = 0; offset = 0f; requestLayout(); invalidate() }
    fun setCircleColor(color: Int) { circleColor = color; invalidate() }
    fun setNormalColor(color: Int) { normalColor = color; invalidate() }
    fun setCircleSpacing(spacing: Int) { circleSpacing = spacing; requestLayout(); invalidate() }
    fun setRadius(radius: Int) { this.radius = radius; requestLayout(); invalidate() }
    fun setFollowTouch(followTouch: Boolean) { this.followTouch = followTouch }

    fun getSelectedIndex(): Int = selected

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 dots of radius 5 with spacing 10 measure 30 + 20 = 50px plus padding;
        // with zero dots the formula would give -spacing, hence the guard.
        val width = if (circleCount == 0) 0 else circleCount * radius * 2 + (circleCount - 1) * circleSpacing
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(radius * 2 + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (circleCount == 0) return
        val total = circleCount * radius * 2 + (circleCount - 1) * circleSpacing
        // This is the centre of the first dot: a 70px-wide view with total 50 gives 10 + 5 = 15,
        // and a step of 20 puts the dots at 15, 35 and 55.
        val left = (width - total) / 2f + radius
        val cy = height / 2f
        val step = radius * 2f + circleSpacing
        paint.color = normalColor
        for (i in 0 until circleCount) canvas.drawCircle(left + i * step, cy, radius.toFloat(), paint)
        paint.color = circleColor
        canvas.drawCircle(left + (selected + offset) * step, cy, radius.toFloat(), paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!followTouch || circleCount == 0) return
        selected = position % circleCount
        // the last dot does not slide past the end
        offset = if (selected == circleCount - 1) 0f else positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (circleCount == 0) return
        // This runs even when followTouch is off, so the highlight still jumps to the chosen dot
        // with its slide offset cleared.
        selected = position % circleCount
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun notifyDataSetChanged() { requestLayout(); invalidate() }

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}
}
