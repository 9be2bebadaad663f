/*
 * A click listener that reports result code -2 to its CancelOwner each time the view is clicked.
 */
package app.intent.cancel;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
	public final CancelOwner owner;

	public CancelClickListener(CancelOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onResult(-2);
	}
}
