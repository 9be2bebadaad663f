/*
 * Binds a share page layout: a root LinearLayout that includes common_toolbar, a FrameLayout that
 * includes no_net, a tip row, and many content and canvas views, all found by mapBindings over 23
 * slots. The one bound variable is visible. setVisible stores it, raises bit 4 and schedules a
 * rebind, and executeBindings then turns the value into VISIBLE or GONE for tipLayout and hint.
 * Invalidation, pending checks and rebinding also pass through to the toolbar and noNet bindings.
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

import com.teldalix.live.sale.R;

public class SharePosterBinding extends SharePosterBindingBase {
    public final FrameLayout frame;
    public final LinearLayout root;
    public final LinearLayout tipLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // The root at slot 0 includes common_toolbar at slot 4, and the frame at slot 1 includes
        // no_net at slot 5. The ids in VIEW_IDS fill slots 6 to 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4}, new int[]{R.layout.common_toolbar});
        sIncludes.setIncludes(1, new String[]{"no_net"}, new int[]{5}, new int[]{R.layout.no_net});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content, 6);
        VIEW_IDS.put(R.id.video_container, 7);
        VIEW_IDS.put(R.id.image_container, 8);
        VIEW_IDS.put(R.id.title, 9);
        VIEW_IDS.put(R.id.price, 10);
        VIEW_IDS.put(R.id.code, 11);
        VIEW_IDS.put(R.id.share_image, 12);
        VIEW_IDS.put(R.id.share_text, 13);
        VIEW_IDS.put(R.id.canvas, 14);
        VIEW_IDS.put(R.id.canvas_image, 15);
        VIEW_IDS.put(R.id.sale_price, 16);
        VIEW_IDS.put(R.id.ori_price, 17);
        VIEW_IDS.put(R.id.canvas_platform, 18);
        VIEW_IDS.put(R.id.canvas_title, 19);
        VIEW_IDS.put(R.id.canvas_qrcode, 20);
        VIEW_IDS.put(R.id.canvas_logo, 21);
        VIEW_IDS.put(R.id.canvas_coupon, 22);
    }

    public SharePosterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, VIEW_IDS));
    }
    private SharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the tip row) and slot 3 (the hint text) have no ids in VIEW_IDS. They are bound
        // views that mapBindings finds through their tags.
        super(bindingComponent, root, 2, (LinearLayout) bindings[14], (TextView) bindings[22], (ImageView) bindings[15], (ImageView) bindings[21], (ImageView) bindings[18], (ImageView) bindings[20], (TextView) bindings[19], (TextView) bindings[11], (LinearLayout) bindings[6], (NoNetBindingBase) bindings[5], (LinearLayout) bindings[8], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[9], (TitleBarBinding) bindings[4], (LinearLayout) bindings[7]);
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.tipLayout = (LinearLayout) bindings[2];
        this.tipLayout.setTag(null);
        this.hint.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 means everything is dirty, and bit 4 is raised by setVisible. The mask 12 in
            // executeBindings covers both.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.noNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A setVisible that arrives during this
        // pass therefore raises bit 4 again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses a single value.
        Boolean visible = this.visible;
        int visibleIntVisibleGone = 0;

        // 12 = 4 | 8, so the value is recomputed after either setVisible or invalidateAll.
        if ((12 & dirtyFlags) != 0) {
            // safeUnbox turns null into false, so a visible of null hides both views.
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((12 & dirtyFlags) == 0) {
            } else if (visibleValue) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            // Example: visible = true gives 0 (View.VISIBLE); false or null gives 8 (View.GONE).
            if (visibleValue) {
                visibleIntVisibleGone = 0;
            } else {
                visibleIntVisibleGone = 8;
            }
        }

        // The views are touched only when bit 4 or 8 was set, so a pass that finds these bits
        // clear leaves their visibility as it was.
        if ((12 & dirtyFlags) != 0) {
            this.tipLayout.setVisibility(visibleIntVisibleGone);
            this.hint.setVisibility(visibleIntVisibleGone);
        }
        // The included bindings rebind after this layout's own views.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.noNet);
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        // The value is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Property id 1 is the same id that setVariable accepts for visible.
        notifyPropertyChanged(1);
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
        // A value that is not a Boolean throws ClassCastException here. Other ids return false,
        // which tells the caller the variable is not part of this layout.
        if (1 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
