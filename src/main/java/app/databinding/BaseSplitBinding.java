/*
 * Holds two frame containers and a title view for a data binding subclass, storing leftContainer,
 * rightContainer and labelText as back, close and title.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSplitBinding extends ViewDataBinding
{
	public final FrameLayout back;
	public final FrameLayout close;
	public final TextView title;
	public BaseSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
			, FrameLayout leftContainer
			, FrameLayout rightContainer
			, TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.back = leftContainer;
		this.close = rightContainer;
		this.title = labelText;
	}
}
