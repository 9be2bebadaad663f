/*
 * Abstract data binding that exposes four LinearLayout views of one layout as public final fields.
 * A concrete subclass supplies them, together with the binding component, root view and local
 * field count that are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four LinearLayout handles in a fixed order. The constructor only stores them after the
 * base setup.
 */
public abstract class MainTabBinding extends ViewDataBinding {
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout fourthLayout;

    public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.LinearLayout fourthLayout
    ) {
        // Java requires the super call before any field assignment, and each final field must be
        // assigned exactly once in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }
}
