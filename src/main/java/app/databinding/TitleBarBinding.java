/*
 * Base for title bar bindings: subclasses resolve the bar's views and pass them in, and the title
 * TextView is exposed as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

	public final TextView title;

	public TitleBarBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView action0, ImageView back, View line,
			TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
	}
}
