/*
 * Binds a layout whose only bound content is the included common_toolbar, so each lifecycle call
 * is handed on to that nested TitleBarBinding. The public constructor maps the view tree into two
 * slots through sIncludes. The private one stores slot 1 as toolbar, registers it as contained,
 * tags the root with this binding and schedules a first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

/**
 * Binding of activity_detect: the root layout (slot 0) with the common_toolbar include (slot 1).
 */
public class DetectBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The slot count of 2 matches the size passed to mapBindings; setIncludes puts the
        // include's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
    }

    public final TitleBarBinding toolbar;

    public DetectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private DetectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll reads toolbar, so it has to run after toolbar is assigned; called any
        // earlier it would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags of its own are kept, so work is pending only when the toolbar has some.
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(toolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
