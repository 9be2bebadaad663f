package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two frame containers and a label, and binds no variables.
 */
public abstract class BaseSplitBinding extends ViewDataBinding
{
	public final FrameLayout leftContainer;
	public final FrameLayout rightContainer;
	public final TextView labelText;
	/**
	 * Both containers share a type, so only the argument order decides which is left and which is
	 * right.
	 */
	public BaseSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
			, FrameLayout leftContainer
			, FrameLayout rightContainer
			, TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.labelText = labelText;
	}
}
