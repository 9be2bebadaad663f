/*
 * Base for bindings that nest a MainTabBinding: it stores the child and registers it as contained,
 * so the child's rebind requests go through this binding. A null child is accepted and simply not
 * registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.WindowInsetsFrameLayout;

public abstract class WindowInsetsBinding extends ViewDataBinding {

	public final MainTabBinding mainTab;

	public WindowInsetsBinding(Object _bindingComponent, View _root,
			int _localFieldCount, WindowInsetsFrameLayout windowInsetsFrameLayout1,
			MainTabBinding mainTab) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainTab = mainTab;
		if (this.mainTab != null) {
			setContainedBinding(this.mainTab);
		}
	}
}
