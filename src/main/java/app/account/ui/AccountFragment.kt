/*
 * Shows the account screen: nickname, avatar, invite code, authorization entries for three
 * third-party platforms, and fixed links to the invite, support, about and settings pages.
 * initViews subscribes to AccountEvent on RxBus, binds the fixed items and calls bindUserInfo.
 * bindUserInfo reads the account from AccountStore and rebinds everything that depends on it.
 * Pull-to-refresh and onInitData call presenter.onStart. The callbacks onBind, handleBindResult
 * and handleUnbind merge the result into the store or clear it, then redraw through bindUserInfo
 * or the activity's checkLogin. The subscription made in initViews is removed in onDestroy.
 */
package app.account.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.account.AccountStore
import app.binding.GlideRequests
import com.teldalix.app.android.util.UiUtils
import app.callback.Presenter
import app.callback.HomeListener
import app.callback.LoginView
import app.databinding.AccountFragmentBinding
import app.network.RxBus
import app.network.ServerConfig
import base.BaseActivity
import base.BaseFragment
import com.teldalix.app.android.activity.AboutActivity
import com.teldalix.app.android.activity.BindKuaiShouActivity
import com.teldalix.app.android.activity.DouyinLoginActivity
import com.teldalix.app.android.activity.InviteActivity
import com.teldalix.app.android.activity.SettingActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.AccountPresenterImpl
import com.teldalix.live.sale.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.intent.auth.AccountEvent
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountFragment : BaseFragment<AccountFragmentBinding, LoginView>(), HomeListener {
    /**
     * Hands this fragment to AccountPresenterImpl; every later presenter call in this class goes
     * to that instance.
     */
    override fun createPresenter(): LoginView {
        return AccountPresenterImpl(this)
    }

    /**
     * State for the five-tap gesture on rootLayout: how many quick taps so far, and the uptime of
     * the last one. Both go back to 0 after a slow tap or once the dialog opens.
     */
    private var clickCount: Int=0
    private var lastClickTime: Long=0

    override fun getLayoutId(): Int {
        return R.layout.account_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitData() {
        (activity as BaseActivity<*, *>?)?.setDarkStatusBar(0)
        // Fetches account details only for a logged-in user; a guest keeps the login prompt that
        // bindUserInfo sets.
        activity?.let {
            if (AccountStore.getInstance(it).loadAccount().isLoggedIn) {
                presenter.onStart()
            }
        }
    }

    /**
     * 刷新账户信息及各授权入口
     */
    private fun bindUserInfo() {
        // Returns early when the fragment is detached, because AccountStore, ServerConfig and the
        // listeners below all need a Context.
        val context = context ?: return
        val account = AccountStore.getInstance(context).loadAccount()
        ServerConfig.isAvailable(context)
        // 连续快速点击 5 次弹出环境设置
        binding.rootLayout.setOnClickListener {
            synchronized(this) {
                val currentTime: Long = SystemClock.uptimeMillis()
                // A tap 500 ms or more after the previous one resets both fields and does not
                // count itself. Taps at t, t+300, t+600, t+900 and t+1200 ms open the dialog on
                // the fifth. A 700 ms pause drops the count to 0, and the tap after it starts
                // again at 1.
                if (lastClickTime != 0L && currentTime - lastClickTime >= 500) {
                    clickCount = 0
                    lastClickTime = 0
                } else {
                    lastClickTime = currentTime
                    clickCount++
                }
                // Both fields are reset before the dialog opens, so another five quick taps open
                // it again; the dialog's callback stops the presenter.
                if (clickCount >= 5) {
                    clickCount = 0
                    lastClickTime = 0
                    UiUtils.showEnvironmentDialog(context, account,) { presenter.onStop() }
                }
            }
        }
        // Every listener below captures the account loaded above, so bindUserInfo must run again
        // after the store changes or the labels and click targets go stale.
        UiUtils.bindSettingItem(
            binding.settingItemExtra,
            R.drawable.icon_union,
            "淘宝联盟管理",
            if (account.hasTaobaoBinded) "更新授权" else "去授权",
            resources.getColor(R.color.colorPrimary)
        ) {
            WebActivity.start(
                context, ServerConfig.getBaseUrl(context) + "/action/setting/auth.html?platform=taobao"
            )
        }
        UiUtils.bindSettingItem(
            binding.settingItemCode,
            R.drawable.icon_douyin,
            "抖音授权",
            if (account.hasDyAccount()) "去设置" else "去授权",
            resources.getColor(R.color.colorPrimary)
        ) {
            // A linked account opens the server's settings page; an unlinked one opens the native
            // login screen.
            if (account.hasDyAccount()) {
                WebActivity.start(
                    context,
                    ServerConfig.getBaseUrl(context) + "/action/setting/auth.html?platform=douyin"
                )
            } else {
                startActivity(Intent(context, DouyinLoginActivity::class.java))
            }
        }
        UiUtils.bindSettingItem(
            binding.settingItemCopy,
            R.drawable.icon_kuaishou,
            "快手授权", if (account.hasKsAccount()) "去设置" else "去授权",
            resources.getColor(R.color.colorPrimary)
        ) {
            if (account.hasKsAccount()) {
                WebActivity.start(
                    context,
                    ServerConfig.getBaseUrl(context) + "/action/setting/auth.html?platform=kuaishou"
                )
            } else {
                // The fromWeb extra is set to false because this screen is launched from the app,
                // not from a web page.
                val intent = Intent(activity, BindKuaiShouActivity::class.java)
                intent.putExtra("fromWeb", false)
                startActivity(intent)
            }
        }
        val text: TextView = binding.nickText
        // Shows the stored nick when logged in; otherwise the label invites the user to log in.
        if (account.isLoggedIn) {
            text.setText(account.nick)
        } else {
            text.setText("点击登录")
        }
        // Glide shows the default avatar while loading and on failure, then crops the image to a
        // circle.
        val url = account.avatar
        (Glide.with(this) as GlideRequests)
            .load(url)
            .placeholder(R.drawable.avatar)
            .error(R.drawable.avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.avatarImage)
        val inviteCode = account.inviteCode
        val layout = binding.copy
        // The whole row (the copy button's parent) is hidden when there is no invite code. It is
        // shown again explicitly because bindUserInfo runs repeatedly on the same views.
        if (inviteCode.isNullOrEmpty()) {
            (layout.parent as View).setVisibility(View.GONE)
        } else {
            (layout.parent as View).setVisibility(View.VISIBLE)
            val code: TextView = binding.codeText
            code.setText("邀请码：" + inviteCode)
            binding.copy.setOnClickListener {
                val activity = activity
                if (activity != null) {
                    UiUtils.copyText(activity, account.inviteCode!!)
                    UiUtils.showToast(activity, "邀请码已复制")
                }
            }
        }
    }

    /**
     * Handles the result of linking a platform. The detail is merged into AccountStore first, and
     * the merged account decides whether that platform now counts as bound. For example, "douyin"
     * checks hasDyAccount and sets the settings link, while any platform string not listed leaves
     * suc false and shows the failure toast.
     */
    override fun onBind(result: UserDetail, reason: String, platform: String) {
        if (result.isSuccess) {
            val context = binding.root.context
            val account = AccountStore.getInstance(context).mergeDetail(result)
            var suc = false
            var url = ""
            if (platform == "douyin") {
                suc = account.hasDyAccount()
                url = "/action/setting/auth.html?platform=douyin"
            } else if (platform == "weixin") {
                suc = account.bindWx
            } else if (platform == "juliang") {
                suc = account.bindJl
            }
            // On success the screen is redrawn from the merged store, then a success dialog offers
            // a confirm button and a button that opens url.
            if (suc) {
                bindUserInfo()
                val activity = activity ?: return
                val alertDialog = Dialog(activity, R.style.CustomDialog)
                alertDialog.setCanceledOnTouchOutside(true)
                val inflate: View = LayoutInflater.from(activity).inflate(R.layout.pid_dialog, null, false)
                val html: TextView = inflate.findViewById(R.id.html)!!
                html.setText("我们会根据您的粉丝数据为您推荐商品")
                val title: TextView = inflate.findViewById(R.id.title)!!
                title.setText("授权成功")
                val no: TextView = inflate.findViewById(R.id.no)!!
                no.setText("确定")
                no.setOnClickListener(DialogDismissListener(alertDialog))
                val yes: TextView = inflate.findViewById(R.id.yes)!!
                yes.setText("去设置粉丝数据")
                yes.setOnClickListener(WebLinkClickListener(activity, alertDialog, url))
                alertDialog.setContentView(inflate)
                val window: Window? = alertDialog.getWindow()
                if (window != null) {
                    val layoutParams: WindowManager.LayoutParams? = window.getAttributes()
                    if (layoutParams != null) {
                        val displayMetrics: DisplayMetrics = activity.getResources().getDisplayMetrics()
                        // The width is the screen width minus UiUtils.dp2px(80f), and gravity is
                        // centred, so the same gap is left on each side.
                        layoutParams.width = displayMetrics.widthPixels - UiUtils.dp2px(80f)
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                        layoutParams.gravity = Gravity.CENTER
                    }
                }
                // This runs after setCanceledOnTouchOutside(true), and Dialog only closes on an
                // outside touch while cancelable. So neither Back nor an outside touch closes it;
                // the two buttons that receive the dialog are the way out.
                alertDialog.setCancelable(false)
                alertDialog.show()
            } else {
                val activity = activity
                if (activity != null) {
                    UiUtils.showToast(activity, "绑定失败")
                }
            }
        } else {
            // A failed request shows the server's message instead.
            val activity = activity
            if (activity != null) {
                UiUtils.showToast(activity, result.message)
            }
        }
    }

    /** Presenters report failures through default entities; nothing more to show here. */
    override fun onError(t: Throwable?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews so the subscription ends with the fragment.
        RxBus.getInstance().unregister(this)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Events are observed on the main thread because the handler reads binding and calls the
        // presenter.
        RxBus.getInstance().register(
            this,
            RxBus.getInstance().toObservable(AccountEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Only events whose state is "account" and which are a success reach
                // presenter.showError. They carry the stored token and the event's authCode.
                if (it.state == "account") {
                    if (it.isSuccess) {
                        presenter.showError(
                            AccountStore.getInstance(binding.root.context).loadAccount().token,
                            it.authCode
                        )
                    }
                }
            })
        // These entries do not depend on the account, so they are bound once here rather than in
        // bindUserInfo.
        UiUtils.bindSettingItem(
            binding.settingItemTester,
            R.drawable.ic_invite,
            "邀请好友",
            ""
        ) { startActivity(Intent(activity, InviteActivity::class.java)) }
        UiUtils.bindSettingItem(
            binding.settingItemNick,
            R.drawable.ic_custom,
            "专属客服",
            ""
        ) {
            val context = binding.root.context
            WebActivity.start(
                context, ServerConfig.getBaseUrl(context) + "/action/setting/service.html"
            )
        }
        UiUtils.bindSettingItem(
            binding.settingItemTop,
            R.drawable.ic_about,
            "关于我们",
            ""
        ) { startActivity(Intent(activity, AboutActivity::class.java)) }

        UiUtils.bindSettingItem(
            binding.settingItemLast,
            R.drawable.ic_setting,
            "设置",
            ""
        ) { startActivity(Intent(activity, SettingActivity::class.java)) }
        // First draw of the account-dependent views; later redraws come from onBind and
        // handleBindResult.
        bindUserInfo()
        // Only pull-down refresh is used; it reloads through presenter.onStart.
        binding.refresher.setEnableLoadMore(false)
        binding.refresher.setEnableOverScrollBounce(false)
        binding.refresher.setOnRefreshListener(OnRefreshListener { presenter.onStart() })
    }


    override fun handleBindResult(result: UserDetail) {
        // The refresh indicator stops before the branch, so it ends on both success and failure.
        binding.refresher.finishRefresh()
        if (result.isSuccess) {
            if (activity != null) {
                // The merge runs only while attached; if the activity is gone, bindUserInfo also
                // returns early on its null context.
                AccountStore.getInstance(activity).mergeDetail(result)
            }
            bindUserInfo()
        } else {
            val context = context
            if (context != null) {
                UiUtils.showToast(context, result.message)
            }
        }
    }


    override fun handleUnbind(result: BaseEntity) {
        val activity = activity
        if (activity != null) {
            if (result.isSuccess) {
                // The account is cleared before checkLogin, so the activity sees a logged-out
                // state.
                AccountStore.getInstance(activity).clearAccount()
                (activity as BaseActivity<*, *>?)?.checkLogin()
            } else {
                UiUtils.showToast(activity, result.message)
            }
        }
    }

}
