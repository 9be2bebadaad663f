/*
 * ViewPager that advances pages on a timer and controls what happens when a user drags past the
 * first or last page. startAutoScroll posts a delayed message to AutoScrollHandler, which moves
 * one page through scrollToNext and reposts itself after interval; this repeats until
 * stopAutoScroll removes the message. A down event pauses that loop and the next up event restarts
 * it, while onTouchEvent decides, per slideBorderMode, whether the parent takes an edge drag or
 * the pager jumps to the other end. At construction a ScaledScroller is put into ViewPager by
 * reflection so setScrollDurationFactor can change page animation speed.
 */
package com.teldalix.app.android.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import app.ui.ScaledScroller

class AutoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    enum class Direction {
        LEFT, RIGHT
    }

    enum class SlideBorderMode {

        /**
         * 不允许滑动
         */
        NONE,

        /**
         * 允许滑动, 滑动到边界后会从另一边重新开始
         */
        CYCLE,

        /**
         * 允许滑动到边界, 滑动到边界后父View会获得该滑动事件
         */
        TO_PARENT

    }

    /**
     * Value in milliseconds, used only as the starting value of interval.
     */
    val defaultInterval = 1500

    /**
     * The what code used for every timer post and removal, and the only one handleMessage reacts
     * to.
     */
    var scrollMessage = 0

    var isAutoScrolling = false

    var pausedByTouch = false

    var lastX: Float = 0f

    var downX: Float = 0f

    var interval: Long = defaultInterval.toLong() //两次滚动的间隔时间

    var direction: Direction = Direction.RIGHT   //默认向右滚动

    var cycle: Boolean = true   //是否为循环滚动，循环滚动时会从最后一张滚动到第一张

    var stopScrollWhenTouch = true

    var slideBorderMode = SlideBorderMode.NONE

    var borderAnimation = true

    var scrollHandler = AutoScrollHandler()

    var scroller: ScaledScroller? = null

    init {
        try {
            // mScroller and sInterpolator are private ViewPager fields. If either lookup fails,
            // the exception is printed, the default scroller stays, and scroller remains null.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            // sInterpolator is static, so it is read with a null receiver, and the new scroller
            // reuses it.
            scroller = ScaledScroller(context,
                    interpolatorField.get(null) as Interpolator)
            scrollerField.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    constructor(context: Context): this(context, null)

    fun scheduleScroll(delay: Long) {
        scrollHandler.removeMessages(scrollMessage)
        scrollHandler.sendEmptyMessageDelayed(scrollMessage, delay)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (stopScrollWhenTouch) {
            // The up event restarts scrolling only if an earlier down event stopped it while it
            // was running.
            if (event.action == MotionEvent.ACTION_DOWN && isAutoScrolling) {
                pausedByTouch = true
                stopAutoScroll()
            } else if (event.action == MotionEvent.ACTION_UP && pausedByTouch) {
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun scrollToNext() {
        val adapter = adapter ?: return
        // With zero or one page there is nowhere to move, so the tick does nothing.
        if (adapter.count <= 1)
            return

        var currentItem = currentItem
        val totalCount = adapter.count

        if (direction == Direction.LEFT) {
            currentItem -= 1
        } else {
            currentItem += 1
        }
        // Example with 5 pages moving right from index 4: currentItem becomes 5, which equals
        // totalCount. With cycle on, the pager jumps to 0 using borderAnimation; with cycle off,
        // it stays put.
        if (currentItem < 0) {
            if (cycle)
                setCurrentItem(totalCount - 1, borderAnimation)
        } else if (currentItem == totalCount) {
            if (cycle)
                setCurrentItem(0, borderAnimation)
        } else {
            // Moves between inner pages always animate, and only wrap-around jumps follow
            // borderAnimation.
            setCurrentItem(currentItem, true)
        }
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        isAutoScrolling = true
        val delay = interval

        // Removing first leaves a single pending tick, so repeated starts do not stack timers.
        scrollHandler.removeMessages(scrollMessage)
        scrollHandler.sendEmptyMessageDelayed(scrollMessage, delay)
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        isAutoScrolling = false
        scrollHandler.removeMessages(scrollMessage)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (slideBorderMode == SlideBorderMode.TO_PARENT || slideBorderMode == SlideBorderMode.CYCLE) {
            lastX = event.x  //触点与View左边的距离
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = lastX
            }
            val currentItem = currentItem
            val adapter = adapter
            val pageCount = adapter?.count ?: 0

            //在第一页或最后一页继续向边界滑动时，按边界模式处理
            if (currentItem == 0 && downX <= lastX || currentItem == pageCount - 1
                    && downX >= lastX) {
                if (slideBorderMode == SlideBorderMode.TO_PARENT) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (pageCount > 1)
                        // CYCLE mirrors the index: with 4 pages, page 0 jumps to 3 and page 3
                        // jumps to 0.
                        setCurrentItem(pageCount - currentItem - 1, borderAnimation)
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                return super.onTouchEvent(event)
            }
        }
        // Outside edge handling, the pager keeps the parent from intercepting the gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller?.scaleFactor = factor
    }

    /**
     * Handler() with no Looper binds to the looper of the thread that creates the view.
     */
    inner class AutoScrollHandler : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == scrollMessage) {
                scrollToNext()
                // Rescheduling after every move keeps the loop running until stopAutoScroll clears
                // the message.
                scheduleScroll(interval)
            }
        }

    }

}
