/*
 * Holds the search screen's view references: the input, the search button, the hot and history tag
 * containers, and the result and recommend sections. It also declares the historyVisible variable,
 * whose setter a subclass implements. No included bindings are registered as contained.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {
    /**
     * In SearchBinding this field holds the view from slot 1, and its visibility is bound to
     * mHistoryVisible.
     */
    public final android.widget.ImageView searchIcon;
    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView historyClearButton;
    public final com.teldalix.app.android.view.tag.TagFlowLayout historyContainer;
    public final android.widget.LinearLayout historyLayout;
    public final com.teldalix.app.android.view.tag.TagFlowLayout hotContainer;
    public final android.widget.LinearLayout hotLayout;
    public final android.view.View divider;
    public final android.widget.LinearLayout recommendLayout;
    public final android.widget.LinearLayout resultLayout;
    public final android.widget.TextView searchButton;
    public final android.widget.LinearLayout jdSearchLayout;
    public final android.widget.LinearLayout taobaoSearchLayout;
    public final android.widget.EditText searchInput;
    /**
     * Holds the value last given to setHistoryVisible. It is null until set, and SearchBinding
     * reads null as false, which hides searchIcon.
     */
    public Boolean mHistoryVisible;

    /**
     * Parameters are matched by position: SearchBinding passes slot 2 as backButton, slot 1 as
     * searchIcon and slot 5 as scrollView.
     */
    public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView searchIcon
        , android.widget.ScrollView scrollView
        , android.widget.ImageView historyClearButton
        , com.teldalix.app.android.view.tag.TagFlowLayout historyContainer
        , android.widget.LinearLayout historyLayout
        , com.teldalix.app.android.view.tag.TagFlowLayout hotContainer
        , android.widget.LinearLayout hotLayout
        , android.view.View divider
        , android.widget.LinearLayout recommendLayout
        , android.widget.LinearLayout resultLayout
        , android.widget.FrameLayout resultContainer
        , android.widget.TextView searchButton
        , android.widget.LinearLayout jdSearchLayout
        , android.widget.LinearLayout taobaoSearchLayout
        , android.widget.EditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.scrollView = scrollView;
        this.historyClearButton = historyClearButton;
        this.historyContainer = historyContainer;
        this.historyLayout = historyLayout;
        this.hotContainer = hotContainer;
        this.hotLayout = hotLayout;
        this.divider = divider;
        this.recommendLayout = recommendLayout;
        this.resultLayout = resultLayout;
        this.searchButton = searchButton;
        this.jdSearchLayout = jdSearchLayout;
        this.taobaoSearchLayout = taobaoSearchLayout;
        this.searchInput = searchInput;
    }
    /**
     * Implementations store the value, set a dirty bit, notify observers and request a rebind.
     */
    public abstract void setHistoryVisible(Boolean HistoryVisible);
}
