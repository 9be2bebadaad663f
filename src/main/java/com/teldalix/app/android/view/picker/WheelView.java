package com.teldalix.app.android.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.picker.date.OnWheelChangedListener;
import app.picker.date.WheelAdapter;

/**
 * A vertical wheel: the current item sits in the middle band with a few neighbours above and
 * below; a drag or fling turns it, and it snaps to the nearest item when it stops.
 */
public class WheelView extends View {

    /** Items shown at once: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /** How far the items are drawn below their rest position, in pixels; within half an item. */
    private float offset;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastScrollerY;
    /** True while the scroller brings the items to rest rather than flinging them. */
    private boolean snapping;
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(dp(1));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Sets the items; the current index is kept, so callers can check it against the new count. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /** A cyclic wheel wraps from the last item to the first and back. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes the item at the index current: wrapped round on a cyclic wheel, clamped to the items
     * otherwise. Animated, the wheel turns from the old item to the new one.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) return;
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index == currentItem) return;
        scroller.forceFinished(true);
        float start = animated ? offset + (index - currentItem) * itemHeight() : 0;
        offset = 0;
        changeItem(index);
        if (animated && start != 0) {
            offset = start;
            startSnap();
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height > 0 ? (float) height / VISIBLE_ITEMS : dp(40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(80) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (dp(40) * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, linePaint);
        if (count == 0) return;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Neighbours whose rows fall in the view, with the offset of a turn that is under way.
        int half = VISIBLE_ITEMS / 2 + 1;
        int from = (int) Math.floor(-offset / itemHeight) - half;
        int to = (int) Math.ceil(-offset / itemHeight) + half;
        for (int k = from; k <= to; k++) {
            int index = currentItem + k;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            String text = adapter.getItem(index);
            if (text == null) continue;
            float y = centerY + k * itemHeight + offset;
            // Items fade and shrink with their distance from the middle band.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)));
            textPaint.setColor(distance < 0.5f / (VISIBLE_ITEMS / 2f) ? 0xFF333333
                    : Color.argb((int) (255 * (1 - 0.7f * distance)), 0x99, 0x99, 0x99));
            canvas.save();
            float scale = 1 - 0.2f * distance;
            canvas.scale(scale, scale, centerX, y);
            canvas.drawText(text, centerX, y + baseline, textPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    snapping = false;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    startSnap();
                }
                break;
        }
        return true;
    }

    /** Moves the items by dy pixels (down when positive), passing items as it goes. */
    private boolean scrollBy(float dy) {
        int count = itemsCount();
        float itemHeight = itemHeight();
        offset += dy;
        boolean moved = true;
        while (offset > itemHeight / 2) {
            if (!cyclic && currentItem <= 0) {
                offset = 0;
                moved = false;
                break;
            }
            offset -= itemHeight;
            changeItem(cyclic && currentItem == 0 ? count - 1 : currentItem - 1);
        }
        while (offset < -itemHeight / 2) {
            if (!cyclic && currentItem >= count - 1) {
                offset = 0;
                moved = false;
                break;
            }
            offset += itemHeight;
            changeItem(cyclic && currentItem >= count - 1 ? 0 : currentItem + 1);
        }
        invalidate();
        return moved;
    }

    /** Turns the wheel back to rest on the current item. */
    private void startSnap() {
        scroller.forceFinished(true);
        if (offset == 0) return;
        lastScrollerY = 0;
        snapping = true;
        scroller.startScroll(0, 0, 0, Math.round(-offset), 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        int y = scroller.getCurrY();
        if (snapping) {
            // Resting moves only the drawing; the current item is already the one to show.
            offset += y - lastScrollerY;
        } else if (!scrollBy(y - lastScrollerY)) {
            scroller.forceFinished(true);
        }
        lastScrollerY = y;
        if (scroller.isFinished()) {
            if (snapping || Math.abs(offset) < 1) offset = 0;
            else startSnap();
            invalidate();
        } else {
            postInvalidateOnAnimation();
        }
    }
}
