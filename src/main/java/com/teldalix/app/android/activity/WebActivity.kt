/*
 * Hosts a WebView page opened from a URL extra, and exposes native features to it through named
 * bridge handlers registered on an ActivityWebViewClient. onCreated sets things up in a fixed
 * order: RxBus subscriptions, then views and clients, then handlers, and only then loads the URL.
 * Bridge handlers keep pending callbacks and interceptor entries in this activity's fields, and
 * onActivityResult, the RxBus subscriptions and onBind answer those callbacks later. The chrome
 * and WebView clients call the public methods for progress, titles, errors and full-screen views,
 * and onPause tears everything down once the activity is finishing.
 */
package com.teldalix.app.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import com.teldalix.app.android.util.UiUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.entity.WeChatBean
import com.teldalix.app.android.presenter.MainPresenterImpl
import com.teldalix.app.android.view.webview.WVJBWebViewClient
import com.teldalix.live.sale.R
import app.account.AccountStore
import app.auth.handler.AuthManager
import app.intent.auth.AccountEvent
import app.callback.BindListener
import app.callback.PhoneView
import app.databinding.WebPageBindingBase
import app.network.RxBus
import app.web.client.ActivityChromeClient
import app.web.client.ActivityWebViewClient
import base.BaseActivity
import org.json.JSONObject
import java.util.UUID

/**
 * As the BindListener, its onBind answers a pending bindWeChat call.
 */
class WebActivity : BaseActivity<WebPageBindingBase, PhoneView>(), BindListener {

    companion object {

        const val KEY_URL = "url"
        const val TAG = "HZWebActivity"
        const val REQUEST_BUYIN_AUTH = 81
        const val REQUEST_DOUYIN_AUTH = 91
        const val REQUEST_KUAISHOU_AUTH = 101

        /**
         * checkLogin makes checkLogin() run the base class check, delay is passed to the
         * ActivityWebViewClient constructor, and newTask replaces the intent flags with
         * FLAG_ACTIVITY_NEW_TASK. Android requires that flag when the context is not an activity.
         */
        fun start(
            context: Context, url: String, checkLogin: Boolean = false, newTask: Boolean = false,
            delay: Boolean = true
        ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("checkLogin", checkLogin)
            intent.putExtra("delay", delay)
            intent.putExtra(KEY_URL, url)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /** Opens url (a product page); a fullScreen page is shown without the status bar. */
        fun start(context: Context, url: String, fullScreen: Boolean) {
            // This overload sets neither checkLogin nor delay, so onCreated falls back to false
            // and true for them.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra("fullScreen", fullScreen)
            context.startActivity(intent)
        }
    }

    /**
     * Posting an instance on RxBus finishes every WebActivity subscribed through doSubscription.
     */
    class FinishEvent

    /**
     * Each pending ResponseCallback field holds a page's reply until a later event answers it.
     * buyInCallback, douyinCallback and kuaishouCallback are answered in onActivityResult,
     * dyAuthCallback by an AccountEvent, and wxBindCallback in onBind.
     */
    internal var buyInCallback: WVJBWebViewClient.ResponseCallback? = null
    /**
     * Holds the chrome client's full-screen view while one is shown; non-null is what inCustomView
     * reports.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    internal var douyinCallback: WVJBWebViewClient.ResponseCallback? = null
    /**
     * Created by the douyinAuth branch on first use, and dropped in onPause when finishing.
     */
    internal var douyinOpenApi: AuthManager? = null
    internal var dyAuthCallback: WVJBWebViewClient.ResponseCallback? = null
    /**
     * Set by onPageError and cleared only by the error-layout click. While it is true,
     * onPageFinished shows the failure title and leaves the error layout in place.
     */
    internal var isFailed = false
    var kuaishouCallback: WVJBWebViewClient.ResponseCallback? = null
    /**
     * Read from the noOps extra in initView. When true, the toolbar buttons are hidden, enableBack
     * calls are ignored and onNavBack does nothing.
     */
    internal var noOps = false
    private var wxBindCallback: WVJBWebViewClient.ResponseCallback? = null

    internal var enableBack = true
    /**
     * Action name to a pair of JS handler name and data, filled by addInterceptor; only the
     * "close" and "back" keys are read in this class.
     */
    internal val handlerMap = mutableMapOf<String, Pair<String, String?>>()
    private val chromeClient by lazy {
        ActivityChromeClient(this)
    }
    /**
     * Must be set from the intent before webViewClient is first touched, because the lazy client
     * takes delay when it is created; onCreated reads the extra before initView.
     */
    private var delay = true
    private val webViewClient by lazy {
        ActivityWebViewClient(this, binding.webView, delay)
    }
    /**
     * Groups this instance's RxBus registrations, so unregister(rxKey) in onPause drops them
     * together without touching other pages' subscriptions.
     */
    private val rxKey = UUID.randomUUID().toString()
    /**
     * Returned by "supported" and checked by "isSupport". It is kept by hand and currently names
     * the same 28 bridge names that createHandlers registers.
     */
    val supportedMethods = listOf(
        "supported",
        "isSupport",
        "postNotification",
        "bindWeChat",
        "buyInAuth",
        "fansData",
        "setData",
        "getData",
        "createShare",
        "enableBack",
        "douyinAuth",
        "douyinAuthV2",
        "copy",
        "enableRefresh",
        "goBack",
        "browser",
        "signature",
        "addInterceptor",
        "removeInterceptor",
        "close",
        "openAliPage",
        "openJdPage",
        "bindPid",
        "putOnSale",
        "selectDate",
        "http.request",
        "reloadWebView",
        "kuaishouAuth"
    )

    // Exposes the protected binding to the bridge handlers
    internal val webBinding: WebPageBindingBase
        get() = binding

    /**
     * The base login check runs only when the intent asked for it; pages open without it by
     * default.
     */
    override fun checkLogin() {
        if (intent.getBooleanExtra("checkLogin", false))
            super.checkLogin()
    }

    override fun getDataBindingContentViewId() = R.layout.activity_web

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Each JsBridgeHandler number must match that name's branch in JsBridgeHandler.handle, e.g.
     * "getData" is 0 and "setData" is 24, or the page gets another call's behaviour.
     */
    private fun createHandlers() {
        webViewClient.registerHandler("kuaishouAuth", JsBridgeHandler(10, this))
        webViewClient.registerHandler("reloadWebView", JsBridgeHandler(19, this))
        webViewClient.registerHandler("supported", JsBridgeHandler(20, this))
        webViewClient.registerHandler("isSupport", JsBridgeHandler(21, this))
        webViewClient.registerHandler("postNotification", BridgeRequestHandler.postNotification)
        webViewClient.registerHandler("bindWeChat", object : WVJBWebViewClient.Handler {
            override fun handle(message: Any?, callback: WVJBWebViewClient.ResponseCallback) {
                UiUtils.log("bindWeChat $message")
                val wxapi = WXAPIFactory.createWXAPI(
                    this@WebActivity,
                    WX_APPID, true
                )
                wxapi.registerApp(WX_APPID)
                // Without the app installed, a toast is shown and the page gets false at once, and
                // no callback is stored.
                if (!wxapi.isWXAppInstalled) {
                    runOnUiThread {
                        UiUtils.showToast(this@WebActivity, "您还没有安装微信！")
                    }
                    callback.respond(false)
                    return
                }
                // Stored for the WeChatBean subscription and onBind to answer later; a new call
                // replaces any callback still pending.
                wxBindCallback = callback
                val req = SendAuth.Req()
                //获取用户信息的授权接口
                req.scope = "snsapi_userinfo"
                req.state = "none"
                req.transaction = "bind"
                wxapi.sendReq(req)
            }
        })
        webViewClient.registerHandler("buyInAuth", JsBridgeHandler(22, this))
        webViewClient.registerHandler("fansData", JsBridgeHandler(23, this))
        webViewClient.registerHandler("setData", JsBridgeHandler(24, this))
        webViewClient.registerHandler("getData", JsBridgeHandler(0, this))
        webViewClient.registerHandler("createShare", JsBridgeHandler(1, this))
        webViewClient.registerHandler("enableBack", JsBridgeHandler(2, this))
        webViewClient.registerHandler("douyinAuth", JsBridgeHandler(3, this))
        webViewClient.registerHandler("douyinAuthV2", JsBridgeHandler(4, this))
        webViewClient.registerHandler("copy", JsBridgeHandler(5, this))
        webViewClient.registerHandler("enableRefresh", JsBridgeHandler(6, this))
        webViewClient.registerHandler("goBack", JsBridgeHandler(7, this))
        webViewClient.registerHandler("browser", JsBridgeHandler(8, this))
        webViewClient.registerHandler("signature", JsBridgeHandler(9, this))
        webViewClient.registerHandler("addInterceptor", JsBridgeHandler(11, this))
        webViewClient.registerHandler("removeInterceptor", JsBridgeHandler(12, this))
        webViewClient.registerHandler("close", JsBridgeHandler(13, this))
        webViewClient.registerHandler("openAliPage", JsBridgeHandler(14, this))
        webViewClient.registerHandler("openJdPage", JsBridgeHandler(15, this))
        webViewClient.registerHandler("bindPid", JsBridgeHandler(16, this))
        webViewClient.registerHandler("putOnSale", JsBridgeHandler(17, this))
        webViewClient.registerHandler("selectDate", JsBridgeHandler(18, this))
        webViewClient.registerHandler("http.request", BridgeRequestHandler.httpRequest)
    }

    /**
     * Every subscription observes on the main thread and is registered under rxKey, so it lives
     * until onPause unregisters rxKey while finishing.
     */
    private fun doSubscription() {
        RxBus.getInstance().apply {
            register(
                rxKey, RxBus.getInstance().toObservable(FinishEvent::class.java)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { finish() })
            register(
                rxKey, RxBus.getInstance().toObservable(WeChatBean::class.java)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                        // A successful authorisation passes its code to the presenter only while a
                        // bind is pending; a success with no pending bind is ignored.
                        if (it.loginSuccess && wxBindCallback != null) presenter.showPhone(it.code!!)
                        // a failed WeChat authorisation answers the page too
                        else if (!it.loginSuccess) onBind(UserDetail(), "微信授权失败", "weixin")
                    }
            )
            // Any AuthActivity instance posted on RxBus finishes this page.
            register(
                rxKey, RxBus.getInstance().toObservable(AuthActivity::class.java)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                        finish()
                    }
            )
            register(rxKey, RxBus.getInstance().toObservable(WebActivity::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                    UiUtils.log("refreshWebView $it ${this@WebActivity}")
                    // The sender is skipped because reloadWebView already reloaded it unless
                    // exceptCurrent was set.
                    if (it != this@WebActivity) reload()
                })
            register(rxKey, RxBus.getInstance().toObservable(AccountEvent::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                    // Only events whose state is "h5", the state douyinAuth sets on its
                    // AuthTarget, are passed to dyAuthCallback.
                    when (it.state) {
                        "h5" -> if (it.isSuccess) {
                            dyAuthCallback?.respond(it.authCode)
                        }
                        else dyAuthCallback?.onFailure(it.errorMsg)
                    }
                })
        }
    }

    /**
     * Used both by the goBack bridge call and by onNavBack.
     */
    internal fun goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun inCustomView(): Boolean {
        return customView != null
    }

    /**
     * Must run before createHandlers and loadUrl: it reads noOps and installs webViewClient, which
     * creates the lazy client with the delay already read.
     */
    private fun initView() {
        binding.progressBar.bringToFront()
        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        binding.progressBar.isIndeterminate = false
        binding.refresher.setEnableOverScrollBounce(false)
        binding.refresher.setEnableLoadMore(false)
        binding.refresher.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                binding.webView.reload()
            }
        })
        // Tapping the error layout clears isFailed and reloads, through ToolbarClickListener
        // action 0.
        binding.noNet.errorLayout.setOnClickListener(ToolbarClickListener(0, this@WebActivity))

        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = chromeClient
        noOps = intent.getBooleanExtra("noOps", false)
        binding.toolbar.close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When the page has registered a "close" interceptor, its JS handler decides, and
                // the activity finishes only when the handler answers true.
                if (handlerMap.containsKey("close")) {
                    val data = handlerMap["close"]!!
                    webViewClient.callHandler(data.first, data.second, object : WVJBWebViewClient.ResponseCallback {
                        override fun respond(value: Any?) {
                            if (value as Boolean) finish()
                        }
                    })
                } else {
                    finish()
                }
            }
        })
        binding.toolbar.back.setOnClickListener(ToolbarClickListener(1, this@WebActivity))
        if (noOps) {
            binding.toolbar.close.visibility = View.GONE
            binding.toolbar.back.visibility = View.GONE
        }
    }

    /**
     * Steps in order: noOps ignores the press, enableBack false finishes outright, a "back"
     * interceptor is asked next, and otherwise goBack walks history or finishes.
     */
    internal fun onNavBack() {
        if (noOps) return
        if (!enableBack) {
            finish()
            return
        }
        if (handlerMap.containsKey("back")) {
            val data = handlerMap["back"]!!
            webViewClient.callHandler(data.first, data.second, object : WVJBWebViewClient.ResponseCallback {
                override fun respond(value: Any?) {
                    if (value as Boolean) goBack()
                }
            })
        } else {
            goBack()
        }
    }

    internal fun reload() {
        UiUtils.log("webview reload")
        binding.webView.reload()
    }

    /**
     * Each request code answers its stored callback with true only for RESULT_OK and then clears
     * it, so a second result for the same code answers nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_BUYIN_AUTH -> {
                buyInCallback?.respond(resultCode == Activity.RESULT_OK)
                buyInCallback = null
            }
            REQUEST_DOUYIN_AUTH -> {
                douyinCallback?.respond(resultCode == Activity.RESULT_OK)
                douyinCallback = null
            }
            REQUEST_KUAISHOU_AUTH -> {
                kuaishouCallback?.respond(resultCode == Activity.RESULT_OK)
                kuaishouCallback = null
            }
        }
    }

    override fun onBackPressed() {
        // A shown custom view is closed first, and the press stops there; back navigation needs
        // another press.
        if (inCustomView()) {
            onHideCustomView()
            return
        }
        onNavBack()
    }

    /**
     * With a pending bind, the page receives a JSON object with message and isbind. isbind comes
     * from merging the detail into the stored account, and is false on failure. The callback is
     * cleared in every case.
     */
    override fun onBind(result: UserDetail, reason: String, platform: String) {
        wxBindCallback?.let {
            val response = JSONObject()
            response.put("message", reason)
            if (result.isSuccess) {
                response.put("isbind", AccountStore.getInstance(this).mergeDetail(result).bindWx)
            } else {
                response.put("isbind", false)
            }
            it.respond(response)
        }
        wxBindCallback = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape forces full screen and portrait forbids it, by swapping the two window flags.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    /**
     * Order matters: delay must be read before initView creates the lazy client, and the handlers
     * must exist before the page loads. An empty or missing URL finishes the activity without
     * loading anything.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        delay = intent.getBooleanExtra("delay", true)
        if (intent.getBooleanExtra("fullScreen", false)) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        doSubscription()
        initView()
        createHandlers()
        val url = intent.getStringExtra(KEY_URL)
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun onHideCustomView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        customView?.apply {
            binding.container.visibility = View.VISIBLE
            binding.customViewContainer.visibility = View.GONE
            visibility = View.GONE
            binding.customViewContainer.removeView(this)
            customViewCallback?.onCustomViewHidden()
        }
        customView = null
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Hides the WebView and shows the error layout; onPageFinished keeps this state while isFailed
     * is true.
     */
    fun onPageError() {
        binding.refresher.finishRefresh()
        isFailed = true
        binding.webView.visibility = View.GONE
        binding.noNet.errorLayout.visibility = View.VISIBLE
    }

    fun onPageFinished() {
        binding.refresher.finishRefresh()
        // The close button is shown only when the WebView has history to go back through.
        binding.toolbar.close.visibility = if (binding.webView.canGoBack()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isFailed) {
            binding.toolbar.title.text = "加载失败"
        } else {
            // On success the title becomes the WebView's page title, and the WebView and error
            // layout swap back.
            binding.toolbar.title.text = binding.webView.title
            binding.webView.visibility = View.VISIBLE
            binding.noNet.errorLayout.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // Cleanup runs only when finishing: the WebView is detached from its parent before
        // destroy, and the RxBus subscriptions are dropped so events stop reaching this instance.
        if (isFinishing) {
            if (inCustomView()) {
                onHideCustomView()
            }
            binding.webView.removeAllViews()
            (binding.webView.parent as ViewGroup).removeView(binding.webView)
            binding.webView.destroy()
            douyinOpenApi = null
            RxBus.getInstance().unregister(rxKey)
        }
    }

    fun onReceivedTitle(title: String) {
        binding.toolbar.title.text = title
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // Only one custom view is shown at a time; a second request is refused by telling its
        // callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        binding.container.visibility = View.GONE
        binding.customViewContainer.visibility = View.VISIBLE
        binding.customViewContainer.addView(view)
        customViewCallback = callback
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        // The bar hides at 0 and at max, which initView sets to 100; e.g. 45 shows it and 100
        // hides it.
        binding.progressBar.visibility =
            if (progress == 0 || progress == binding.progressBar.max) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * MainPresenterImpl receives this activity, and doSubscription calls its showPhone with the
     * authorisation code.
     */
    override fun initPresenter(): PhoneView {
        return MainPresenterImpl(this)
    }
}
