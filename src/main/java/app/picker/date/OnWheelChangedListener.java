/*
 * Notified when a wheel's selected index moves from oldValue to newValue.
 */
package app.picker.date;

import com.teldalix.app.android.view.picker.WheelView;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
