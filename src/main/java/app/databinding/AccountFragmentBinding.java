/*
 * Holds direct references to the views of an account screen: an avatar image, nick and code texts,
 * a copy area, a pull-to-refresh container, a root frame and seven nested SettingItemBinding rows.
 * The constructor stores each view in its final field and registers every non-null row as a
 * contained binding, so a rebind that a row requests is routed through this binding.
 * AccountFragmentBindingImpl supplies the views by casting slots of its mapped binding array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AccountFragmentBinding extends ViewDataBinding {
    /**
     * The Impl fills the rows from these binding slots: Top 7, Nick 6, Code 3, Tester 5, Copy 4,
     * Last 8 and Extra 2.
     */
    public final SettingItemBinding settingItemTop;
    public final ImageView avatarImage;
    public final TextView codeText;
    public final FrameLayout copy;
    public final SettingItemBinding settingItemNick;
    public final SettingItemBinding settingItemCode;
    public final SettingItemBinding settingItemTester;
    public final SettingItemBinding settingItemCopy;
    public final TextView nickText;
    public final SmartRefreshLayout refresher;
    public final SettingItemBinding settingItemLast;
    public final SettingItemBinding settingItemExtra;
    /**
     * The Impl fills this field from slot 9, which is the view registered under the tester id.
     */
    public final FrameLayout rootLayout;
    /**
     * Parameter order must match the casts in AccountFragmentBindingImpl. Two arguments of the same
     * type, such as two SettingItemBindings, can be swapped without a compile error and would bind
     * the wrong view.
     */
    public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SettingItemBinding settingItemTop, ImageView avatarImage,
        TextView codeText, FrameLayout copyLayout,
        SettingItemBinding settingItemNick,
        SettingItemBinding settingItemCode,
        SettingItemBinding settingItemTester,
        SettingItemBinding settingItemCopy, TextView nickText,
        SmartRefreshLayout refresher, SettingItemBinding settingItemLast,
        SettingItemBinding settingItemExtra,
        FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingItemTop = settingItemTop;
        ViewDataBinding topBinding = this.settingItemTop;
        // A null row is stored as null and skipped, since there is no binding to register. The
        // same check repeats for each row below.
        if (topBinding != null) {
            setContainedBinding(topBinding);
        }
        this.avatarImage = avatarImage;
        this.codeText = codeText;
        this.copy = copyLayout;
        this.settingItemNick = settingItemNick;
        ViewDataBinding nickBinding = this.settingItemNick;
        if (nickBinding != null) {
            setContainedBinding(nickBinding);
        }
        this.settingItemCode = settingItemCode;
        ViewDataBinding codeBinding = this.settingItemCode;
        if (codeBinding != null) {
            setContainedBinding(codeBinding);
        }
        this.settingItemTester = settingItemTester;
        ViewDataBinding testerBinding = this.settingItemTester;
        if (testerBinding != null) {
            setContainedBinding(testerBinding);
        }
        this.settingItemCopy = settingItemCopy;
        ViewDataBinding copyBinding = this.settingItemCopy;
        if (copyBinding != null) {
            setContainedBinding(copyBinding);
        }
        this.nickText = nickText;
        this.refresher = refresher;
        this.settingItemLast = settingItemLast;
        ViewDataBinding lastBinding = this.settingItemLast;
        if (lastBinding != null) {
            setContainedBinding(lastBinding);
        }
        this.settingItemExtra = settingItemExtra;
        ViewDataBinding extraBinding = this.settingItemExtra;
        if (extraBinding != null) {
            setContainedBinding(extraBinding);
        }
        this.rootLayout = rootLayout;
    }
}
