/*
 * Binds a profile layout that includes common_toolbar, no_net and generateing layouts, each as its
 * own child binding. The constructor maps fifteen slots, passes the plain views and the three
 * child bindings to the superclass, clears the tags on the three containers and invalidates
 * everything. There are no variables, so executeBindings only clears this binding's bits and then
 * runs the three children. hasPendingBindings and invalidateAll likewise cover this binding and
 * all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding extends ActivityOrderBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Each include names its parent container: common_toolbar at slot 3 under slot 0, no_net
        // at slot 5 under slot 1, and generateing at slot 4 under slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{3}, new int[]{com.teldalix.live.sale.R.layout.common_toolbar});
        INCLUDES.setIncludes(1, new String[]{"no_net"}, new int[]{5}, new int[]{com.teldalix.live.sale.R.layout.no_net});
        INCLUDES.setIncludes(2, new String[]{"generateing"}, new int[]{4}, new int[]{com.teldalix.live.sale.R.layout.generateing});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.teldalix.live.sale.R.id.scroll, 6);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.list, 7);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.avatar, 8);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.nick, 9);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.flex_content, 10);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.chart, 11);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.change, 12);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.container, 13);
        VIEW_IDS.put(com.teldalix.live.sale.R.id.more, 14);
    }

    public final FrameLayout noNetContainer;
    public final LinearLayout toolbarContainer;
    public final LinearLayout loadingContainer;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
        }
        // Any child with pending work makes the whole binding pending, so a rebind is not skipped
        // while an included layout is still waiting.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Starts at -1, so the binding is pending before the first executeBindings; invalidateAll sets
     * 0x8.
     */
    public long dirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    // Receives the views resolved from the layout, indexed as in VIEW_IDS and INCLUDES.
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the local field count passed to the base binding. The included bindings arrive
        // at slots 3, 4 and 5 and are cast to the title bar, pay result and no-network binding
        // types. The other views come from VIEW_IDS slots 6 to 14, in the superclass order.
        super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (app.databinding.BasePayResultBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (app.databinding.NoNetBinding) bindings[5]
        , (android.widget.ScrollView) bindings[6]
        , (app.databinding.TitleBarBinding) bindings[3]
        );
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.noNetContainer = (android.widget.FrameLayout) bindings[1];
        this.noNetContainer.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[2];
        this.loadingContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Children are invalidated with the parent, so the first pass after construction rebinds
        // all included views too.
        toolbarInclude.invalidateAll();
        commonToolbar.invalidateAll();
        noNet.invalidateAll();
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn childDataBinding
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(commonToolbar);
        executeBindingsOn(noNet);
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
