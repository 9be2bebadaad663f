/*
 * Binds a login layout with a common toolbar included in slot 1 and thirteen views mapped by id
 * into slots 2 to 14. The private constructor casts each slot for the base, whose argument order
 * differs from slot order, and keeps the root. No variables exist, so executeBindings clears
 * dirtyFlags and runs the toolbar's bindings. invalidateAll marks both dirty, and
 * hasPendingBindings is true when either has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class LoginActivityBinding extends LoginActivityBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Fifteen slots: 0 is the root, 1 the included toolbar, and 2 to 14 the ids below; for
        // example R.id.phone lands in slot 5 and is passed as an EditText.
        includes = new ViewDataBinding.IncludedLayouts(15);
        String sIncludes = "common_toolbar";
        includes.setIncludes(0,
                new String[]{sIncludes},
                new int[]{1},
                new int[]{R.layout.common_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.case1, 2);
        viewIds.put(R.id.link, 3);
        viewIds.put(R.id.link2, 4);
        viewIds.put(R.id.phone, 5);
        viewIds.put(R.id.code, 6);
        viewIds.put(R.id.send, 7);
        viewIds.put(R.id.login, 8);
        viewIds.put(R.id.case2, 9);
        viewIds.put(R.id.phone_hint, 10);
        viewIds.put(R.id.content, 11);
        viewIds.put(R.id.receiver, 12);
        viewIds.put(R.id.edit, 13);
        viewIds.put(R.id.sent, 14);
    }

    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Arguments follow the base order, not slot order: slot 2 (case1) comes first, then slot 9
        // (case2), slot 6 (code) and so on, ending with the toolbar from slot 1.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (EditText) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (EditText) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Replaced by 0x2 in the constructor's invalidateAll, so work is reported pending until the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no dirty bits here, the answer depends on whether the toolbar still has work.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well means the next pass rebinds it too.
        toolbarBinding.invalidateAll();
        requestRebind();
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
