/*
 * Base for adapters that supply one view per data item to a FlowLayout; its selection hooks only
 * log by default.
 */
package app.widget.tagflow;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {
    public List<T> data;

    public OnDataChangedListener dataChangedListener;

    /**
     * -1 means no position is selected.
     */
    public int selectedPosition = -1;
    @Deprecated
    public HashSet<Integer> selectedSet = new HashSet<>();

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isSelectable() {
        return false;
    }

    public void onSelected(int position) {
        Log.d("", "onSelected " + position);
    }

    public void onUnselected(int position) {
        Log.d("", "unSelected " + position);
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
