/*
 * Keeps the auth button, id number text, name text and included toolbar binding of an identity
 * authentication layout as public fields. When the toolbar is not null, it is registered as a
 * contained binding so it rebinds with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IdentityAuthBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView authButton;
    @NonNull
    public final TextView idNumberText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TitleBarBinding toolbar;

    public IdentityAuthBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , TextView authButton
            , TextView idNumberText
            , TextView nameText
            , TitleBarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authButton = authButton;
        this.idNumberText = idNumberText;
        this.nameText = nameText;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
    }
}
