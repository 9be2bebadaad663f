/*
 * Abstract base that holds the list page's views as public final fields, each filled once by the
 * constructor from the casts the subclass makes. The two included bindings, noData and noNet, are
 * registered with setContainedBinding as they are assigned. The subclass then forwards
 * invalidation, pending checks and rebinding to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListPageBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final LinearLayout edit;
    @NonNull
    public final TextView editText;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final RecyclerView list;
    /**
     * Typed by their abstract bases; the objects are the bindings that mapBindings created for the
     * two includes.
     */
    @NonNull
    public final NoDataBindingBase noData;
    @NonNull
    public final NoNetBindingBase noNet;
    @NonNull
    public final SmartRefreshLayout refresher;
    @NonNull
    public final LinearLayout selectAllLayout;

    public ListPageBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView back, @NonNull LinearLayout bottom, @NonNull TextView delete, @NonNull LinearLayout edit, @NonNull TextView editText, @NonNull ImageView selectAllIcon, View line, @NonNull RecyclerView list, @NonNull NoDataBindingBase noData, @NonNull NoNetBindingBase noNet, @NonNull SmartRefreshLayout refresher, @NonNull LinearLayout selectAll, @NonNull TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.deleteButton = delete;
        this.edit = edit;
        this.editText = editText;
        this.selectAllIcon = selectAllIcon;
        this.list = list;
        this.noData = noData;
        // mark this binding as the container of the included one
        ViewDataBinding containedNoData = this.noData;
        // The null check skips registration if mapBindings left that include slot empty.
        if (containedNoData != null) {
            setContainedBinding(containedNoData);
        }
        this.noNet = noNet;
        ViewDataBinding containedNoNet = this.noNet;
        if (containedNoNet != null) {
            // Same rule for the no_net include as for no_data above.
            setContainedBinding(containedNoNet);
        }
        this.refresher = refresher;
        this.selectAllLayout = selectAll;
    }
}
