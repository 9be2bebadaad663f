/*
 * Holds three included layouts, a title bar and two SettingItemBinding slots named notifyHint and
 * noData. It registers each non-null one as a contained binding of this binding. It has no view
 * fields of its own, unlike the other bindings here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeListBinding extends ViewDataBinding {
    public final TitleBarBinding commonToolbar;
    public final SettingItemBinding notifyHint;
    public final SettingItemBinding noData;
    public IncludeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBinding commonToolbar, SettingItemBinding notifyHint, SettingItemBinding noData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonToolbar = commonToolbar;
        ViewDataBinding toolbarBinding = this.commonToolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.notifyHint = notifyHint;
        ViewDataBinding notifyHintBinding = this.notifyHint;
        if (notifyHintBinding != null) {
            setContainedBinding(notifyHintBinding);
        }
        this.noData = noData;
        ViewDataBinding noDataBinding = this.noData;
        if (noDataBinding != null) {
            setContainedBinding(noDataBinding);
        }
    }

}
