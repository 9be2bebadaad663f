/*
 * Binds a page layout with a root LinearLayout, a header (avatar, nick, message), a refresh layout
 * with a list, two images shown or hidden by the showEmpty and showLogin variables, and a frame
 * that includes no_net and no_data. Each setter stores its value, raises its own dirty bit (8 for
 * showEmpty, 4 for showLogin) and schedules a rebind. executeBindings then updates only the image
 * whose bit, or the all-dirty bit 16, is set. Invalidation, pending checks and rebinding also pass
 * to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.MyRecyclerView;
import com.teldalix.live.sale.R;

public class UserProfileBinding extends UserProfileBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout frame;
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        // Slot 2, the frame, includes no_net at slot 4 and no_data at slot 5. The ids fill slots 6
        // to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"no_net", "no_data"}, new int[]{4, 5}, new int[]{R.layout.no_net, R.layout.no_data});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head, 6);
        VIEW_IDS.put(R.id.avatar, 7);
        VIEW_IDS.put(R.id.nick, 8);
        VIEW_IDS.put(R.id.message, 9);
        VIEW_IDS.put(R.id.refresher, 10);
        VIEW_IDS.put(R.id.list, 11);
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, VIEW_IDS));
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3, emptyImage and loginImage, have no ids in VIEW_IDS. They are bound views
        // that mapBindings finds through their tags.
        super(bindingComponent, root, 2, (ImageView) bindings[7], (FrameLayout) bindings[6], (MyRecyclerView) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[1], (TextView) bindings[8], (NoDataBindingBase) bindings[5], (NoNetBindingBase) bindings[4], (SmartRefreshLayout) bindings[10], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.frame = (FrameLayout) bindings[2];
        this.frame.setTag(null);
        // Both images were assigned by the base constructor, so their tags can be cleared now.
        this.emptyImage.setTag(null);
        this.loginImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 marks everything dirty. It is part of both masks, 20 for showLogin and 24 for
            // showEmpty, so both images are refreshed on the next pass.
            this.mDirtyFlags = 16;
        }
        this.noNet.invalidateAll();
        this.noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.noNet.hasPendingBindings()) {
            return true;
        }
        if (this.noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Must have a value on every path to satisfy definite assignment, hence the else branch
        // below.
        int loginViewVisibleResult;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass sees one consistent pair.
        Boolean showLogin = this.mShowLogin;
        Boolean showEmpty = this.mShowEmpty;
        int emptyViewVisibleResult = 0;
        // 20 = 4 | 16, so the value is recomputed after setShowLogin or invalidateAll.
        if ((20 & dirtyFlags) != 0) {
            // safeUnbox gives false for null, so an unset showLogin hides loginImage.
            boolean showLoginValue = ViewDataBinding.safeUnbox(showLogin);
            if ((20 & dirtyFlags) == 0) {
            } else if (showLoginValue) {
                dirtyFlags |= 64;
            } else {
                dirtyFlags |= 32;
            }
            // true gives 0 (View.VISIBLE); false gives 8 (View.GONE).
            if (showLoginValue) {
                loginViewVisibleResult = 0;
            } else {
                loginViewVisibleResult = 8;
            }
        } else {
            // This value is never applied, because the update below is guarded by the same mask.
            loginViewVisibleResult = 0;
        }
        // 24 = 8 | 16. Example: after setShowEmpty(true) only bit 8 is set, so emptyImage becomes
        // visible and loginImage is left alone, since 20 & 8 is 0.
        if ((24 & dirtyFlags) != 0) {
            boolean showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
            if ((24 & dirtyFlags) == 0) {
            } else if (showEmptyValue) {
                dirtyFlags |= 256;
            } else {
                dirtyFlags |= 128;
            }
            if (showEmptyValue) {
                emptyViewVisibleResult = 0;
            } else {
                emptyViewVisibleResult = 8;
            }
        }
        if ((24 & dirtyFlags) != 0) {
            this.emptyImage.setVisibility(emptyViewVisibleResult);
        }
        if ((20 & dirtyFlags) != 0) {
            this.loginImage.setVisibility(loginViewVisibleResult);
        }
        // The includes rebind after this layout's own images.
        executeBindingsOn(this.noNet);
        executeBindingsOn(this.noData);
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        // Stored before bit 8 is raised, so the scheduled pass reads the new value.
        this.mShowEmpty = showEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 7 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setShowLogin(@Nullable Boolean showLogin) {
        this.mShowLogin = showLogin;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Property id 2 matches the id that setVariable uses for showLogin.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A non-Boolean value throws ClassCastException in the cast. Unknown ids return false.
        if (2 == variableId) {
            setShowLogin((Boolean) variable);
        } else if (7 == variableId) {
            setShowEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
