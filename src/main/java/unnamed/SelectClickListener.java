/*
 * Click handler for a SelectFragment screen. Type 0 scrolls the list back to the first item, type
 * 1 retries whichever data is still missing, and type 2 opens search with an empty query.
 */
package unnamed;

import android.view.View;

import app.account.ui.SelectFragment;
import app.callback.PlayerView;
import com.teldalix.app.android.activity.SearchActivity;

/**
 * Target is a SelectFragment for types 0 and 1, but type 2 casts it to FragmentActivity instead.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            SelectFragment.bindingOf((SelectFragment) this.target).list.scrollToPosition(0);
        } else if (i == 1) {
            // The three null checks are independent: if bannerList, adList and categorySet are all
            // null, the presenter is paused, then resumed, and then the loader runs.
            if (((SelectFragment) this.target).bannerList == null) {
                ((PlayerView) ((SelectFragment) this.target).getPresenter()).onPause();
            }
            if (((SelectFragment) this.target).adList == null) {
                ((PlayerView) ((SelectFragment) this.target).getPresenter()).onResume();
            }
            if (((SelectFragment) this.target).categorySet == null) {
                SelectFragment.loaderOf((SelectFragment) this.target).load();
            }
        } else if (i != 2) {
            // Other types throw a NullPointerException.
            throw null;
        } else {
            SearchActivity.Companion.start((androidx.fragment.app.FragmentActivity) this.target, "");
        }
    }

    public SelectClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
