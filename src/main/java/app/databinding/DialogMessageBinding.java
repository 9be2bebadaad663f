/*
 * Holds the message text view and OK button of a message dialog, filled by
 * DialogMessageBindingImpl from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView okButton;
    public DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.okButton = okButton;
    }
}
