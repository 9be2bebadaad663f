/*
 * Click handler that opens the order list web page in a WebActivity, narrowed to the account
 * currently chosen in a ProfitFragment. The fragment supplies the selection, and the activity
 * supplies both the base URL and the context to start from. Types 0 and 1 run identical steps, so
 * either type yields the same page.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.account.ui.ProfitFragment;
import app.network.ServerConfig;
import com.teldalix.app.android.activity.WebActivity;
import com.teldalix.app.android.entity.UserDetail;

public final class OrderListClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int type;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        String str;
        int i = this.type;
        if (i == 0) {
            Activity activity = (Activity) this.activity;
            StringBuilder sb = new StringBuilder();
            sb.append(ServerConfig.getBaseUrl((Activity) this.activity));
            sb.append("/action/order/list.html");
            // A query string is added only when a pid is selected or the account name is
            // non-empty; with neither, the bare list URL is opened.
            if (((ProfitFragment) this.fragment).selectedPid != null || !kotlin.jvm.internal.Intrinsics.areEqual(((ProfitFragment) this.fragment).getSelectedAccountName(), "")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("?type=");
                // A selected pid takes priority over the account name: a pid whose id is 42 gives
                // the suffix ?type=pid&account=42. Without a pid, type takes the other literal and
                // account carries the name as it is.
                sb2.append(((ProfitFragment) this.fragment).selectedPid != null ? "pid" : "taobao");
                sb2.append("&account=");
                UserDetail.Pid pid = ((ProfitFragment) this.fragment).selectedPid;
                if (pid == null) {
                    str = ((ProfitFragment) this.fragment).getSelectedAccountName();
                } else {
                    str = String.valueOf(pid.getId());
                }
                sb2.append(str);
                str = sb2.toString();
            } else {
                str = "";
            }
            sb.append(str);
            WebActivity.Companion.start(activity, sb.toString(), false, false, true);
        } else if (i == 1) {
            Activity activity2 = (Activity) this.activity;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(ServerConfig.getBaseUrl((Activity) this.activity));
            sb3.append("/action/order/list.html");
            if (((ProfitFragment) this.fragment).selectedPid != null || !kotlin.jvm.internal.Intrinsics.areEqual(((ProfitFragment) this.fragment).getSelectedAccountName(), "")) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("?type=");
                sb4.append(((ProfitFragment) this.fragment).selectedPid != null ? "pid" : "taobao");
                sb4.append("&account=");
                UserDetail.Pid pid2 = ((ProfitFragment) this.fragment).selectedPid;
                if (pid2 == null) {
                    str = ((ProfitFragment) this.fragment).getSelectedAccountName();
                } else {
                    str = String.valueOf(pid2.getId());
                }
                sb4.append(str);
                str = sb4.toString();
            } else {
                str = "";
            }
            sb3.append(str);
            WebActivity.Companion.start(activity2, sb3.toString(), false, false, true);
        } else {
            // Other type values throw a NullPointerException, because throw null throws one.
            throw null;
        }
    }

    /**
     * fragment must be a ProfitFragment and activity an Activity, because onClick casts each one
     * without checking.
     */
    public OrderListClickListener(int type, Object fragment, Object activity) {
        this.type = type;
        this.fragment = fragment;
        this.activity = activity;
    }
}
