/*
 * Holds the page's submit button, its Boolean agreed variable and two included child bindings,
 * toolbar and bindKsBinding, for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindKsPageBinding extends ViewDataBinding {
    public final KuaishouBaseBinding bindKsBinding;
    public Boolean mAgreed;

    public Boolean getAgreed() {
        return mAgreed;
    }
    public final android.widget.TextView submitButton;
    public final TitleBarBinding toolbar;

    public BaseBindKsPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KuaishouBaseBinding bindKsBinding
        , android.widget.TextView submitButton
        , TitleBarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindKsBinding = bindKsBinding;
        // Each child is registered as contained right after it is assigned, so its rebind requests
        // go through this parent.
        setContainedBinding(this.bindKsBinding);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
    public abstract void setAgreed(Boolean Agreed);
}
