/*
 * Binds a page layout whose root LinearLayout holds a FrameLayout that includes the no_net and
 * no_data layouts, along with a title, an edit row, a refresh layout with a list, and a bottom bar
 * of select-all and delete controls. Construction maps all fifteen slots and casts them into the
 * base class fields. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flag first and then pass on to noNet and noData, so a rebind here also runs
 * theirs. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.live.sale.R;

public class ListPageBinding extends ListPageBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout frame;
    public long mDirtyFlags;
    public final LinearLayout root;

    static {
        // Slot 1, the frame, includes no_net at slot 2 and no_data at slot 3. The 15 is the total
        // slot count that is also passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"no_net", "no_data"}, new int[]{2, 3}, new int[]{R.layout.no_net, R.layout.no_data});
        // The remaining ids take slots 4 to 14; slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(R.id.back, 5);
        VIEW_IDS.put(R.id.edit, 6);
        VIEW_IDS.put(R.id.edit_text, 7);
        VIEW_IDS.put(R.id.line, 8);
        VIEW_IDS.put(R.id.refresher, 9);
        VIEW_IDS.put(R.id.list, 10);
        VIEW_IDS.put(R.id.bottom, 11);
        VIEW_IDS.put(R.id.select_all, 12);
        VIEW_IDS.put(R.id.img_select_all, 13);
        VIEW_IDS.put(R.id.delete, 14);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, VIEW_IDS));
    }
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[5], (LinearLayout) bindings[11], (TextView) bindings[14], (LinearLayout) bindings[6], (TextView) bindings[7], (ImageView) bindings[13], (View) bindings[8], (RecyclerView) bindings[10], (NoDataBindingBase) bindings[3], (NoNetBindingBase) bindings[2], (SmartRefreshLayout) bindings[9], (LinearLayout) bindings[12], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Slot 1 is the view that holds the two includes and has no entry in VIEW_IDS, so it is
        // picked up here and its tag is cleared like the root's.
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks the whole layout dirty. Both includes are invalidated too, so they
            // rebind together with this one.
            this.mDirtyFlags = 4;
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
        // Pending work in either include also counts, so the outer binding reports it even when
        // its own flag is clear.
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Each include runs its pending bindings right after this binding's flag has been cleared.
        executeBindingsOn(this.noNet);
        executeBindingsOn(this.noData);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
