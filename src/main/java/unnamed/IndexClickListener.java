/*
 * Click handler that runs one of three actions chosen by the type fixed at construction. Types 0
 * and 2 drive an IndexFragment's presenter. Type 1 treats the same target as an Activity and opens
 * a web page built from the server base URL.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.account.ui.IndexFragment;
import app.network.ServerConfig;
import com.teldalix.app.android.activity.WebActivity;

public final class IndexClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Type 0 hides the clicked view, marks the fragment as refreshing, then
        // reloads every section, with goods starting from page 1.
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            view.setVisibility(View.GONE);
            ((IndexFragment) this.target).isRefreshing = true;
            IndexFragment.presenterOf((IndexFragment) this.target).loadBanners();
            IndexFragment.presenterOf((IndexFragment) this.target).loadCategories();
            IndexFragment.presenterOf((IndexFragment) this.target).loadNotices();
            IndexFragment.presenterOf((IndexFragment) this.target).loadGoods(1, ((IndexFragment) this.target).pageSize);
        } else if (i == 1) {
            // Here the target must be an Activity; an IndexFragment passed with type 1 fails this
            // cast with a ClassCastException.
            WebActivity.Companion.start((Activity) this.target, ServerConfig.getBaseUrl((Activity) this.target) + "/action/setting/auth.html?platform=taobao", false, false, true);
        } else if (i != 2) {
            // Any type other than 0, 1 or 2 ends in a NullPointerException, because throw null
            // throws one.
            throw null;
        } else {
            IndexFragment.presenterOf((IndexFragment) this.target).reload(1);
        }
    }

    public IndexClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
