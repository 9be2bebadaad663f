/*
 * Keeps five of the nine views a search header binding passes in as public final fields; action0,
 * back, container and line are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout jd;
    @NonNull
    public final LinearLayout search;
    @NonNull
    public final TextView searchText;
    @NonNull
    public final LinearLayout taobao;
    @NonNull
    public final TextView title;

    public SearchHeaderBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , ImageView action0
            , ImageView back
            , FrameLayout container
            , LinearLayout jdButton
            , View line
            , LinearLayout searchBox
            , TextView searchText
            , LinearLayout taobaoButton
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        // jd, search and taobao take the jdButton, searchBox and taobaoButton arguments, while
        // searchText and title keep their parameter names.
        this.jd = jdButton;
        this.search = searchBox;
        this.searchText = searchText;
        this.taobao = taobaoButton;
        this.title = title;
    }
}
