/*
 * Hosts the four-tab main screen. onCreated registers route handlers with the shared Router and
 * builds or recovers one fragment per tab. It shows the selected fragment and hides the rest, then
 * starts the upgrade check, an RxBus listener, push registration and deep-link handling.
 * onNewIntent repeats the push and deep-link routing for intents that reach the running screen.
 * currentTab, fragments and fragmentTags share one index, and currentTab survives recreation
 * through onSaveInstanceState.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.account.AccountStore
import app.account.ui.AccountFragment
import app.account.ui.IndexFragment
import app.account.ui.ProfitFragment
import app.account.ui.SelectFragment
import base.BaseActivity
import base.BaseFragment
import app.callback.BindListener
import app.callback.PhoneView
import app.databinding.WindowInsetsBinding
import app.listener.AuthRouteHandler
import app.listener.DailyHotRouteHandler
import app.listener.HighCommissionRouteHandler
import app.listener.HomeTabRouteHandler
import app.listener.KuaiShouRouteHandler
import app.listener.RecommendRouteHandler
import app.listener.TabClickListener
import app.listener.UrlRouteHandler
import app.listener.ZhimaRouteHandler
import app.network.RxBus
import com.teldalix.app.android.util.UiUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.beta.Beta
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.MainPresenterImpl
import com.teldalix.app.android.utils.Router
import com.teldalix.live.sale.R
import io.reactivex.android.schedulers.AndroidSchedulers
import m.v.AppUtils

class MainActivity : BaseActivity<WindowInsetsBinding, PhoneView>(), BindListener {

    /**
     * Index of the visible tab. It indexes fragments and tabViews directly, so it must stay within
     * 0 to 3.
     */
    internal var currentTab = 0

    private val tabCount = 4
    internal val tabViews = ArrayList<View>()

    /**
     * Indexed like fragments; onCreated uses these tags to find existing fragments again after the
     * activity is recreated.
     */
    private val fragmentTags = arrayOf("main_1", "main_2", "main_3", "main_4")

    override fun onCreated(savedInstanceState: Bundle?) {

        // Every handler is registered on the shared router before any push or deep-link URL is
        // opened further down.
        val router = Router.sharedRouter()
        router.activity = this
        Router.sharedRouter().register("/guide/analysis", RecommendRouteHandler(this))
        Router.sharedRouter().register("/bind/zhima", ZhimaRouteHandler(this))
        Router.sharedRouter().register("/bind/kuaishou", KuaiShouRouteHandler(this))
        Router.sharedRouter().register("/selection/index", HomeTabRouteHandler(this))
        Router.sharedRouter().register("/selection/hot", DailyHotRouteHandler())
        Router.sharedRouter().register("/selection/high/commission", HighCommissionRouteHandler())
        Router.sharedRouter().register("/profile/bindbank", AuthRouteHandler(this))
        Router.sharedRouter().register("/webview/simple", UrlRouteHandler())

        transparentStatusBar()

        tabViews.add(binding.mainTab.firstLayout)
        tabViews.add(binding.mainTab.secondLayout)
        tabViews.add(binding.mainTab.thirdLayout)
        tabViews.add(binding.mainTab.fourthLayout)

        // Each tab gets a listener bound to its index, and all start unselected until the current
        // tab is marked below.
        for (i in tabViews.indices) {
            val tabView = tabViews[i]
            tabView.setOnClickListener(TabClickListener(i, this))
            tabView.isSelected = false
        }

        // The intent's tab extra, defaulting to 0, picks the first tab, but saved state overrides
        // it. Fragments are then looked up by tag, so those restored with the activity are reused
        // and not added a second time.
        currentTab = intent.getIntExtra("tab", 0)
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab")
            for (i in fragments.indices) {
                fragments[i] = supportFragmentManager.findFragmentByTag(fragmentTags[i]) as BaseFragment<*, *>?
            }
        }

        // Any slot still empty, on a fresh start or when a tag was not found, gets a new fragment.
        if (fragments[0] == null) fragments[0] = IndexFragment()
        if (fragments[1] == null) fragments[1] = SelectFragment()
        if (fragments[2] == null) fragments[2] = ProfitFragment()
        if (fragments[3] == null) fragments[3] = AccountFragment()

        val transaction = supportFragmentManager.beginTransaction()
        // Fragments not yet in the manager are added under their tag. Every fragment is hidden and
        // only currentTab's is shown, all in one commit.
        for (i in fragments.indices) {
            val fragment = fragments[i] ?: continue
            if (!fragment.isAdded) {
                transaction.add(R.id.container, fragment, fragmentTags[i])
            }
            transaction.hide(fragment)
        }
        transaction.show(fragments[currentTab]!!)
        transaction.commit()

        tabViews[currentTab].isSelected = true

        // An exception from the upgrade check is printed and ignored, so startup continues.
        try {
            Beta.checkUpgrade(false, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every String posted on the bus is handed to presenter.showCode on the main thread. The
        // subscription is registered under this activity and disposed in onPause.
        RxBus.getInstance().register(this, RxBus.getInstance().toObservable(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { token -> presenter.showCode(token) })

        XGPushConfig.enableDebug(this, false)

        val account = AccountStore.getInstance(this).loadAccount()
        // Registers for push under "account_" followed by the stored account's user id;
        // RegisterCallback only logs the outcome.
        XGPushManager.registerPush(this, "account_" + account.userId, RegisterCallback())

        XGPushConfig.setInstallChannel(this, UiUtils.getChannel(this))

        handlePushIntent()

        // A launch URI is routed only when its scheme is hongren and its host contains
        // app-host.example; any other URI is ignored.
        val uri = intent.data
        if (uri != null && uri.scheme == "hongren") {
            val host = uri.host ?: ""
            if (host.contains("app-host.example")) {
                Router.sharedRouter().open(uri.toString())
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns off remote debugging of WebView content. The method exists from API 19, hence
            // the version check.
            WebView.setWebContentsDebuggingEnabled(false)
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        UiUtils.log("onNewIntent " + intent.extras)
        // Replacing the stored intent matters because handlePushIntent reads intent, which would
        // otherwise still hold the launch extras.
        setIntent(intent)

        handlePushIntent()

        // A deep link that reaches the running main screen is routed as in onCreated.
        val uri = intent.data
        if (uri != null && uri.scheme == "hongren" && (uri.host ?: "").contains("app-host.example")) {
            Router.sharedRouter().open(uri.toString())
        }

        // A tab extra is applied by clicking the tab view, so the switch goes through
        // TabClickListener like a user tap.
        if (intent.hasExtra("tab")) {
            val tab = intent.getIntExtra("tab", 0)
            tabViews[tab].performClick()
        }
    }

    /**
     * Opens the current intent's url extra through the router when it is present and non-empty;
     * called on creation and on every new intent.
     */
    fun handlePushIntent() {
        UiUtils.log("check push " + intent.extras)
        val url = intent.getStringExtra("url")
        if (url != null && url.isNotEmpty()) {
            Router.sharedRouter().open(url)
        }
    }

    override fun initPresenter(): PhoneView {
        return MainPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun onPause() {
        super.onPause()
        // When finishing, every subscription held by the bus is disposed and the map cleared, not
        // only the one registered here.
        if (isFinishing) {
            val rx = RxBus.getInstance()
            val subscriptions = rx.subscriptions
            if (subscriptions != null && subscriptions.size > 0) {
                for (key in rx.subscriptions!!.keys) {
                    val subscriber = rx.subscriptions!![key]
                    subscriber?.dispose()
                }
                rx.subscriptions!!.clear()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The visible tab's fragment reloads its data each time the screen resumes, including
        // after returning from another activity.
        val fragment = fragments[currentTab]
        fragment?.onInitData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreated reads this back to restore the selected tab.
        outState.putInt("currentTab", currentTab)
    }

    /**
     * Sized by tabCount and filled in onCreated. Property initializers run at construction, so the
     * array is ready before onCreated despite where it is declared.
     */
    internal val fragments: Array<BaseFragment<*, *>?> = arrayOfNulls(tabCount)

    override fun onBind(result: UserDetail, reason: String, platform: String) {

    }

    /**
     * Push registration callback that only logs the success or failure details.
     */
    class RegisterCallback : XGIOperateCallback {
        override fun onSuccess(data: Any?, flag: Int) {
            AppUtils.logInfo("xgpush reg succ $data $flag")
        }

        override fun onFail(data: Any?, errCode: Int, msg: String) {
            AppUtils.logInfo("xgpush reg fail $data $errCode $msg")
        }
    }
}
