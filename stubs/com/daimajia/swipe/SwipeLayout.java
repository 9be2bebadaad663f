// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout library, not served): the row
// that reveals its bottom view when swiped. Here it has the members the app calls; the surface is
// the last child, as in the library, and a row is open only once opened.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum Status {
        Middle, Open, Close
    }

    private boolean swipeEnabled = true;
    private Status openStatus = Status.Close;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public Status getOpenStatus() {
        return openStatus;
    }

    public void open() {
        if (swipeEnabled) {
            openStatus = Status.Open;
        }
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        openStatus = Status.Close;
    }
}
