/*
 * Base type for a layout with an icon, a title, a subtitle and an action view; subclasses pass
 * those views into the constructor after mapping them, and it stores each one in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final TextView action;

  /**
   * The views are stored as given, so a null passed here stays null in the matching field.
   */
  public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }
}
