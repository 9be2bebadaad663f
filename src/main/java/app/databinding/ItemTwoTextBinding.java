/*
 * Holds the two text views of a two-text item: item1 from the titleText argument and item2 from
 * valueText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
    public final TextView item1;
    public final TextView item2;
    public ItemTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = titleText;
        this.item2 = valueText;
    }
}
