/*
 * Click handler for a registration screen that dispatches on a fixed type to one of six actions on
 * the RegActivity held as target. Types 0 and 1 work on the inviter field, and 2 closes the
 * screen. Types 3 and 4 show and hide the invite code layout, and 5 copies a fixed string and
 * shows a toast placed near the copy label. Kotlin's Intrinsics null-checks each view fetched from
 * the binding before use, throwing a NullPointerException that names the given label.
 */
package unnamed;

import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.activity.RegActivity;
import com.teldalix.app.android.util.UiUtils;

public final class RegClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            // Both type 0 steps fetch the binding afresh through bindingOf; this listener caches
            // no view.
            RegActivity.bindingOf((RegActivity) this.target).inviter.setText("");
            LinearLayout linearLayout = RegActivity.bindingOf((RegActivity) this.target).hintLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.hintLayout");
            // The hint is shown after the inviter text is cleared.
            linearLayout.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            // The inviter is submitted first, and only then does hideKeyboard receive the inviter field's
            // window token.
            RegActivity.submitInviter((RegActivity) this.target);
            RegActivity regActivity = (RegActivity) this.target;
            EditText editText = RegActivity.bindingOf(regActivity).inviter;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "binding.inviter");
            // getWindowToken returns null while the field is not attached to a window, and the
            // check below then throws before hideKeyboard runs.
            IBinder windowToken = editText.getWindowToken();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windowToken, "binding.inviter.windowToken");
            UiUtils.hideKeyboard(regActivity, windowToken);
        } else if (i == 2) {
            RegActivity regActivity2 = (RegActivity) this.target;
            EditText editText2 = RegActivity.bindingOf(regActivity2).inviter;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "binding.inviter");
            IBinder windowToken2 = editText2.getWindowToken();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windowToken2, "binding.inviter.windowToken");
            // Type 2 passes the token to hideKeyboard before finishing the activity.
            UiUtils.hideKeyboard(regActivity2, windowToken2);
            ((RegActivity) this.target).finish();
        } else if (i == 3) {
            RegActivity regActivity3 = (RegActivity) this.target;
            EditText editText3 = RegActivity.bindingOf(regActivity3).inviter;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText3, "binding.inviter");
            IBinder windowToken3 = editText3.getWindowToken();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windowToken3, "binding.inviter.windowToken");
            UiUtils.hideKeyboard(regActivity3, windowToken3);
            // Focus is cleared after hideKeyboard is called, and then the invite layout is shown.
            RegActivity.bindingOf((RegActivity) this.target).inviter.clearFocus();
            ViewDataBinding viewDataBinding = RegActivity.bindingOf((RegActivity) this.target).inviteCodeBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewDataBinding, "binding.inviteLayout");
            View root = viewDataBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.inviteLayout.root");
            // Type 3 makes this layout visible and type 4 sets it back to GONE, so the two types
            // form a show and hide pair.
            root.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            ViewDataBinding viewDataBinding2 = RegActivity.bindingOf((RegActivity) this.target).inviteCodeBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewDataBinding2, "binding.inviteLayout");
            View root2 = viewDataBinding2.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "binding.inviteLayout.root");
            root2.setVisibility(View.GONE);
        } else if (i == 5) {
            // The copied string is a fixed literal; it is not read from any view.
            UiUtils.copyText((RegActivity) this.target, "example_wx_id");
            TextView textView = RegActivity.bindingOf((RegActivity) this.target).inviteCodeBinding.label;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.inviteLayout.copy");
            int top = textView.getTop();
            View view2 = RegActivity.bindingOf((RegActivity) this.target).inviteCodeBinding.divider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.inviteLayout.placeholder");
            // top2 is half the vertical distance from the divider down to the label; with a label
            // top of 300 and a divider top of 100 it is 100.
            int top2 = (top - view2.getTop()) / 2;
            TextView textView2 = RegActivity.bindingOf((RegActivity) this.target).inviteCodeBinding.label;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.inviteLayout.copy");
            int top3 = textView2.getTop();
            Resources resources = ((RegActivity) this.target).getResources();
            // The offset is label top minus half the screen height minus top2; on a display 1920
            // pixels high that gives 300 - 960 - 100 = -760.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Toast offset relative to the screen centre, aligned with the copy button
            UiUtils.showToast((RegActivity) this.target, "微信号已复制", Toast.LENGTH_SHORT, (top3 - (resources.getDisplayMetrics().heightPixels / 2)) - top2);
        } else {
            // Type values below 0 or above 5 throw a NullPointerException through throw null.
            throw null;
        }
    }

    /**
     * target must be a RegActivity for every type, since each branch casts it.
     */
    public RegClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
