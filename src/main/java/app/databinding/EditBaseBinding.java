/*
 * Base type for a layout with two edit fields, a title, an action, a divider and a caption, plus
 * two Boolean flags that subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditBaseBinding extends ViewDataBinding {
  public final EditText code;

  public final TextView getCode;

  public final TextView title;

  public final EditText phone;

  public final TextView action;

  /**
   * Null until a subclass stores a value, so isEnabled can return null.
   */
  public Boolean mEnabled;

  public Boolean mSelected;

  public Boolean isEnabled() {
    return mEnabled;
  }

  public Boolean isSelected() {
    return mSelected;
  }

  public final View divider;

  public final TextView caption;

  /**
   * Each parameter is stored in the field listed at the same position, whose name differs from the
   * parameter name for input, hint and codeInput.
   */
  public EditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, TextView hint, TextView title, EditText codeInput, TextView action,
      View divider, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = input;
    this.getCode = hint;
    this.title = title;
    this.phone = codeInput;
    this.action = action;
    this.divider = divider;
    this.caption = caption;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setSelected(Boolean selected);
}
