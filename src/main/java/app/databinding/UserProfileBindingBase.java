/*
 * Abstract base that holds the page's views, its two included bindings and two nullable Boolean
 * variables. The constructor assigns the fields from the subclass's casts and registers noData and
 * noNet with setContainedBinding. The setters are abstract, so the subclass can raise its dirty
 * bits and schedule the rebind that shows or hides the images.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.MyRecyclerView;

public abstract class UserProfileBindingBase extends ViewDataBinding {
    /**
     * Read by executeBindings, where null counts as false and hides emptyImage. Writing this field
     * directly instead of through setShowEmpty raises no dirty bit, so the view keeps its old
     * state until some other rebind.
     */
    public Boolean mShowEmpty;
    /**
     * Same rule as mShowEmpty, applied to loginImage and setShowLogin.
     */
    public Boolean mShowLogin;

    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    public Boolean getShowLogin() {
        return mShowLogin;
    }
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final FrameLayout head;
    @NonNull
    public final MyRecyclerView list;
    @NonNull
    public final FrameLayout message;
    /**
     * Filled from the constructor's empty argument. Its visibility follows mShowEmpty.
     */
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView nick;
    @NonNull
    public final NoDataBindingBase noData;
    @NonNull
    public final NoNetBindingBase noNet;
    @NonNull
    public final SmartRefreshLayout refresher;
    /**
     * Filled from the login argument. Its visibility follows mShowLogin.
     */
    @NonNull
    public final ImageView loginImage;

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setShowLogin(Boolean showLogin);

    public UserProfileBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView avatar, @NonNull FrameLayout head, @NonNull MyRecyclerView list, @NonNull FrameLayout message, @NonNull ImageView empty, @NonNull TextView nick, @NonNull NoDataBindingBase no, @NonNull NoNetBindingBase net, @NonNull SmartRefreshLayout refresher, @NonNull ImageView login) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.head = head;
        this.list = list;
        this.message = message;
        this.emptyImage = empty;
        this.nick = nick;
        this.noData = no;
        // mark this binding as the container of the included one
        ViewDataBinding containedNoData = this.noData;
        // Skips registration if the include slot is null.
        if (containedNoData != null) {
            setContainedBinding(containedNoData);
        }
        this.noNet = net;
        ViewDataBinding containedNoNet = this.noNet;
        if (containedNoNet != null) {
            // Same rule for the no_net include.
            setContainedBinding(containedNoNet);
        }
        this.refresher = refresher;
        this.loginImage = login;
    }
}
