/*
 * Holds five included setting-row bindings, a toolbar binding and a logout TextView for the
 * settings screen. Each included binding is registered as contained so that its rebind requests
 * reach this parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    /**
     * The subclass decides which include each field holds: SettingsBinding passes slot 5 here,
     * slot 3 to secondSettingItem and slot 4 to thirdSettingItem.
     */
    public final SettingItemBinding firstSettingItem;
    public final SettingItemBinding secondSettingItem;
    public final SettingItemBinding thirdSettingItem;
    public final android.widget.TextView logoutButton;
    public final SettingItemBinding fourthSettingItem;
    public final SettingItemBinding fifthSettingItem;
    public final TitleBarBinding toolbar;

    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SettingItemBinding firstSettingItem
        , SettingItemBinding secondSettingItem
        , SettingItemBinding thirdSettingItem
        , android.widget.TextView logoutButton
        , SettingItemBinding fourthSettingItem
        , SettingItemBinding fifthSettingItem
        , TitleBarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSettingItem = firstSettingItem;
        setContainedBinding(this.firstSettingItem);
        this.secondSettingItem = secondSettingItem;
        setContainedBinding(this.secondSettingItem);
        this.thirdSettingItem = thirdSettingItem;
        setContainedBinding(this.thirdSettingItem);
        // logoutButton is a plain view, so unlike its neighbours it is not registered as
        // contained.
        this.logoutButton = logoutButton;
        this.fourthSettingItem = fourthSettingItem;
        setContainedBinding(this.fourthSettingItem);
        this.fifthSettingItem = fifthSettingItem;
        setContainedBinding(this.fifthSettingItem);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
