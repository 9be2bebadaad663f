/*
 * Notified when a wheel starts and finishes a scroll gesture.
 */
package app.picker.date;

import com.teldalix.app.android.view.picker.WheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
