/*
 * Binds the search screen: mapBindings fills a 17-slot array, with 15 views found by id and slots
 * 0 and 1 by their tags. One variable, historyVisible, drives the visibility of searchIcon.
 * executeBindings takes and clears the flags under the lock, converts the unboxed value to a
 * visibility constant, and applies it when bit 0x1 or the full-rebind bit 0x2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends BaseSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is missing from this map, so the view stored there, searchIcon, is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldalix.live.sale.R.id.back, 2);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.search, 3);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.search_text, 4);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.hint, 5);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.hot_layout, 6);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.hot_container, 7);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.line, 8);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.his_layout, 9);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.his_clear, 10);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.his_container, 11);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.result, 12);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.search_taobao, 13);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.search_jd, 14);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.result_container, 15);
        sViewsWithIds.put(com.teldalix.live.sale.R.id.recommend, 16);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position: slot 2 is passed as backButton, slot 1 as searchIcon,
        // slot 5 as scrollView, slot 15 as resultContainer and slot 4 as searchInput.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (com.teldalix.app.android.view.tag.TagFlowLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (com.teldalix.app.android.view.tag.TagFlowLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.EditText) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // searchIcon is bound to historyVisible, so its tag is cleared along with the root's.
        this.searchIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the historyVisible bit; both fall within the
                // 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted. A non-Boolean value for it throws ClassCastException.
        if (10 == variableId) {
            setHistoryVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setHistoryVisible call made during this pass set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean historyVisible = mHistoryVisible;
        boolean historyVisibleBoolean = false;
        int historyVisibleMboundViewIndex2 = 0;

        // Example: after setHistoryVisible(false) the snapshot is 0x1, so 0x1 & 0x3 is nonzero.
        // The value unboxes to false and the visibility becomes 8.
        if ((dirtyFlags & 0x3L) != 0) {

                // read historyVisible
                historyVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(historyVisible);
            // Marks the chosen branch in the local copy only, 0x8 for true and 0x4 for false;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(historyVisibleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // VISIBLE when history is shown, otherwise GONE
            historyVisibleMboundViewIndex2 = ((historyVisibleBoolean) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null historyVisible unboxes to false, so an unset variable hides searchIcon.
            this.searchIcon.setVisibility(historyVisibleMboundViewIndex2);
        }
    }
    @Override
    public void setHistoryVisible(Boolean HistoryVisible) {
            mHistoryVisible = HistoryVisible;
            synchronized(this) {
                // Setting 0x1 is enough for the next pass to pick up the value through the 0x3
                // mask.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
