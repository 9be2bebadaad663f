/*
 * Click handler with eleven actions, chosen by a fixed type, for a screen of order and income
 * figures. Types 0, 1, 3 to 5, 9 and 10 treat the target as an Activity to open web pages or
 * explanation dialogs. Types 2, 6, 7 and 8 treat it as a ProfitFragment and work on its presenter,
 * binding or fields. The caller must pair each type with the matching target.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.account.ui.ProfitFragment;
import app.network.ServerConfig;
import com.teldalix.app.android.activity.WebActivity;
import m.v.AppUtils;

public final class StatsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 differ only in the page path appended to the server base URL.
                WebActivity.Companion.start((Activity) this.target, ServerConfig.getBaseUrl((Activity) this.target) + "/action/order/money.html", false, false, true);
                return;
            case 1:
                WebActivity.Companion.start((Activity) this.target, ServerConfig.getBaseUrl((Activity) this.target) + "/action/order/salesRanking.html", false, false, true);
                return;
            case 2:
                // Type 2 calls loadData, while type 8 calls reloadData on the same presenter.
                ProfitFragment.presenterOf((ProfitFragment) this.target).loadData();
                return;
            case 3:
                // Types 3 to 5 each pass a fixed title and explanation string to showExplainDialog.
                AppUtils.showExplainDialog((Activity) this.target, "付款订单", "您选择时间内的所有付款的订单笔数，包含有效订单和失效订单（不包含未支付尾款的预售订单）");
                return;
            case 4:
                AppUtils.showExplainDialog((Activity) this.target, "付款预估收入", "您选择时间内的付款金额产生的付款预估收入数据（不包含未支付尾款的预售订单金额）");
                return;
            case 5:
                AppUtils.showExplainDialog((Activity) this.target, "结算预估收入", "您选择时间内买家确认收获的付款金额产生的结算预估收入（最终收入以月结后您实际收到的为准）");
                return;
            case 6:
                LinearLayout linearLayout = ProfitFragment.getBinding((ProfitFragment) this.target).layer;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layer");
                // The layer is hidden before the title is updated with true.
                linearLayout.setVisibility(View.GONE);
                ((ProfitFragment) this.target).updateTitle(true);
                return;
            case 7:
                LinearLayout linearLayout2 = ProfitFragment.getBinding((ProfitFragment) this.target).expired;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.expired");
                // After this step keepExpiredHint stays true; nothing in this listener sets it
                // back to false.
                linearLayout2.setVisibility(View.GONE);
                ((ProfitFragment) this.target).keepExpiredHint = true;
                return;
            case 8:
                ProfitFragment.presenterOf((ProfitFragment) this.target).reloadData();
                return;
            case 9:
                // Types 9 and 10 open the same auth page as IndexClickListener type 1.
                WebActivity.Companion.start((Activity) this.target, ServerConfig.getBaseUrl((Activity) this.target) + "/action/setting/auth.html?platform=taobao", false, false, true);
                return;
            case 10:
                WebActivity.Companion.start((Activity) this.target, ServerConfig.getBaseUrl((Activity) this.target) + "/action/setting/auth.html?platform=taobao", false, false, true);
                return;
            default:
                // Any type outside 0 to 10 throws a NullPointerException through throw null.
                throw null;
        }
    }

    /**
     * No validation happens here, so a wrong type or target surfaces only when onClick runs.
     */
    public StatsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
