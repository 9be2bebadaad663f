/*
 * Binds the list screen. The static tables place the toolbar include under the root, the notify
 * hint inside a RelativeLayout, and the no-data and no-network panels inside a FrameLayout; they
 * map the refresher and list ids to slots 7 and 8. The one variable, showEmpty (id 9), is written
 * by setShowEmpty or setVariable and flagged dirty under a lock on this. executeBindings applies
 * it by showing or hiding the notify hint's root view, then runs the pending bindings of all four
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.live.sale.R;

public class ActivityListBindingImpl extends ActivityListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 2 are the container views, 3 to 6 the includes, and 7 and 8 the views
        // mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {R.layout.common_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"notify_hint"},
            new int[] {4},
            new int[] {R.layout.notify_hint});
        sIncludes.setIncludes(2, 
            new String[] {"no_data", "no_net"},
            new int[] {5, 6},
            new int[] {R.layout.no_data,
                R.layout.no_net});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresher, 7);
        sViewsWithIds.put(R.id.list, 8);
    }
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView5;
    public final RelativeLayout mboundView1;

    public ActivityListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[8]
            , (NoDataBinding) bindings[5]
            , (NoNetBinding) bindings[6]
            , (NotifyHintBinding) bindings[4]
            , (SmartRefreshLayout) bindings[7]
            , (TitleBarBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[2];
        this.mboundView5.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the invalidate-all flag. executeBindings tests it together with the
                // showEmpty bit 0x10 through the mask 0x30.
                mDirtyFlags = 0x20L;
        }
        commonToolbar.invalidateAll();
        notifyHint.invalidateAll();
        noData.invalidateAll();
        noNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (notifyHint.hasPendingBindings()) {
            return true;
        }
        if (noData.hasPendingBindings()) {
            return true;
        }
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 9 is the same id that setVariable matches, so observers of the showEmpty property are
        // told it changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setShowEmpty call that arrives during
        // this pass sets a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showEmpty = mShowEmpty;
        int notifyHintVisibility = 0;
        long showEmptyDirty = dirtyFlags & 0x30L;

        if (showEmptyDirty != 0) {
                // safeUnbox maps null to false, so the null held before any setShowEmpty call
                // counts as false.
                boolean androidxDatabindingViewDataBindingSafeUnboxShowEmpty = ViewDataBinding.safeUnbox(showEmpty);
            if(showEmptyDirty != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // the notify hint is hidden unless the flag is true
                if (!androidxDatabindingViewDataBindingSafeUnboxShowEmpty) {
                    // 8 is View.GONE and the default 0 is View.VISIBLE. For example, after
                    // setShowEmpty(true) the flags are 0x10; 0x10 & 0x30 is non-zero, so the
                    // hint's root becomes visible.
                    notifyHintVisibility = 8;
                }
        }
        // The visibility is written only when showEmpty or invalidate-all is dirty, so a pass
        // started only by an include leaves the hint as it was.
        if ((dirtyFlags & 0x30L) != 0) {
            this.notifyHint.getRoot().setVisibility(notifyHintVisibility);
        }
        executeBindingsOn(commonToolbar);
        executeBindingsOn(notifyHint);
        executeBindingsOn(noData);
        executeBindingsOn(noNet);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not a Boolean makes this cast throw ClassCastException.
            setShowEmpty((Boolean) variable);
        } else {
            // An unknown id is reported back as not set, so the caller can handle it.
            variableSet = false;
        }
        return variableSet;
    }
}
