/*
 * Base type for a layout with a label and an edit field; the constructor stores the input
 * parameter in the field ksLink.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class KuaishouBaseBinding extends ViewDataBinding {
  public final TextView label;

  public final EditText ksLink;

  public KuaishouBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.ksLink = input;
  }
}
