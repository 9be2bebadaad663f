/*
 * Holds the sort bar's views: a filter layout, a mode button, and a price sorter and a profit
 * sorter, each paired with an indicator image. It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSortBinding extends ViewDataBinding {
    public final android.widget.LinearLayout filter;
    public final android.widget.ImageView modeButton;
    public final android.widget.ImageView priceIndicator;
    public final android.widget.LinearLayout priceSorter;
    public final android.widget.ImageView profitIndicator;
    public final android.widget.LinearLayout profitSorter;

    /**
     * Parameters are matched by position; SortBinding passes slot 5 as filterLayout and slot 6 as
     * modeButton.
     */
    public BaseSortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout filterLayout
        , android.widget.ImageView modeButton
        , android.widget.ImageView priceIndicator
        , android.widget.LinearLayout priceSorter
        , android.widget.ImageView profitIndicator
        , android.widget.LinearLayout profitSorter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // filterLayout is stored under the field name filter.
        this.filter = filterLayout;
        this.modeButton = modeButton;
        this.priceIndicator = priceIndicator;
        this.priceSorter = priceSorter;
        this.profitIndicator = profitIndicator;
        this.profitSorter = profitSorter;
    }
}
