/*
 * Frame container that keeps a checked flag and exposes it as the platform checked drawable state,
 * so state-list backgrounds follow it.
 */
package app.widget.tagflow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableTagView extends FrameLayout implements Checkable {
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    public boolean checked;

    public CheckableTagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that the merged checked state fits in the returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change; repeated calls with the same value do nothing.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
