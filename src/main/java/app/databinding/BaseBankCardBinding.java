/*
 * Holds the bank-card form's view references and its two Boolean enable-state variables;
 * subclasses supply the views and implement the setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBankCardBinding extends ViewDataBinding {
    public final android.widget.EditText bankName;
    public final android.widget.EditText card;
    public final android.widget.EditText code;
    /**
     * Holds the last value passed to setCodeEnabled. It is null until set, and BankCardBinding
     * treats null as false.
     */
    public Boolean mCodeEnabled;
    public final android.widget.TextView confirmButton;
    public final android.widget.EditText name;
    public Boolean mNameEnabled;

    public Boolean getCodeEnabled() {
        return mCodeEnabled;
    }

    public Boolean getNameEnabled() {
        return mNameEnabled;
    }
    public final android.widget.TextView submitButton;
    public final TitleBarBinding toolbar;

    /**
     * Arguments are matched by position, not by name: BankCardBinding passes slot 5 as
     * cardNumberInput and slot 4 as nameInput.
     */
    public BaseBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText bankNameInput
        , android.view.View bottomLine
        , android.widget.EditText cardNumberInput
        , android.widget.EditText codeInput
        , android.widget.TextView confirmButton
        , android.widget.EditText nameInput
        , android.widget.TextView submitButton
        , TitleBarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankName = bankNameInput;
        this.card = cardNumberInput;
        this.code = codeInput;
        this.confirmButton = confirmButton;
        this.name = nameInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        // Marks the toolbar as contained in this binding, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.toolbar);
    }
    public abstract void setCodeEnabled(Boolean CodeEnabled);
    public abstract void setNameEnabled(Boolean NameEnabled);
}
