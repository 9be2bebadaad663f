/*
 * Base type for a screen layout with an included toolbar. The constructor stores most of the views
 * it receives in public final fields and registers the toolbar binding as contained.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView label;

  public final FrameLayout container;

  public final RelativeLayout banner;

  public final TextView subtitle;

  public final ImageView qrcode;

  public final LinearLayout content;

  public final LinearLayout header;

  public final LinearLayout footer;

  public final TitleBarBinding toolbar;

  public final LinearLayout root;

  /**
   * The parameter named poster is not stored, and arrow is stored in qrcode, so callers must pass
   * views in this exact order.
   */
  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, FrameLayout container, RelativeLayout banner,
      TextView subtitle, ImageView poster, ImageView arrow, LinearLayout content, LinearLayout header,
      LinearLayout footer, TitleBarBinding toolbar, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = icon;
    this.label = label;
    this.container = container;
    this.banner = banner;
    this.subtitle = subtitle;
    this.qrcode = arrow;
    this.content = content;
    this.header = header;
    this.footer = footer;
    this.toolbar = toolbar;
    // the included toolbar binding is contained in this one
    if (this.toolbar != null) {
      // Registering it as contained lets the toolbar's rebind requests run through this binding.
      setContainedBinding(this.toolbar);
    }
    this.root = root;
  }
}
