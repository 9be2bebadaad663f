/*
 * Base type for a layout with a label, an icon and a divider, each stored in a public final field
 * exactly as the subclass passes it in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InviteBaseBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView icon;

  public final View divider;

  public InviteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.divider = divider;
  }
}
