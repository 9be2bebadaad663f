/*
 * Runs the settings screen: cache size and clearing, document links opened in WebActivity, WeChat
 * binding status, logout, and a hidden title gesture in the test environment. WeChat authorization
 * uses the SDK handle created in onCreated. Its result comes back as a WeChatBean on RxBus, and
 * the code goes to the presenter. The bind outcome then arrives in onBind. The RxBus subscription
 * lasts from onCreated until onPause while finishing, and the WeChat row is rebuilt on every
 * onResume and after a successful bind.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.account.AccountStore
import base.BaseActivity
import app.callback.BindListener
import app.callback.PhoneView
import app.databinding.BaseSettingsBinding
import app.network.RxBus
import app.network.ServerConfig
import com.teldalix.app.android.util.UiUtils
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.entity.WeChatBean
import com.teldalix.app.android.presenter.MainPresenterImpl
import com.teldalix.live.sale.R
import io.reactivex.android.schedulers.AndroidSchedulers
import m.v.AppUtils

class SettingActivity : BaseActivity<BaseSettingsBinding, PhoneView>(), BindListener {
    lateinit var wxApi: IWXAPI

    /**
     * Compared in onActivityResult; only a result with this code and RESULT_OK triggers
     * presenter.onLoadFinish.
     */
    private val requestCode = 999
    /**
     * Tap counter for the title gesture, reset together with lastClickTime when a gap breaks the
     * sequence or the dialog opens.
     */
    var clickCount = 0
    var lastClickTime = 0L

    override fun initPresenter(): PhoneView {
        return MainPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_setting
    }

    override fun onCreated(bundle: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        wxApi = WXAPIFactory.createWXAPI(this, WX_APPID, true)
        wxApi.registerApp(WX_APPID)
        // Delivered on the main thread. Only a bean with loginSuccess forwards its code, and that
        // code must then be non-null or the !! throws; other beans are ignored.
        RxBus.getInstance().register(this, RxBus.getInstance().toObservable(WeChatBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.loginSuccess) {
                    presenter.showPhone(it.code!!)
                }
            })
        binding.toolbar.title.text = "设置"
        binding.secondSettingItem.bottomLine.visibility = View.GONE
        AppUtils.bindSettingItem(binding.thirdSettingItem, 0, null, "清除缓存", "${AppUtils.formatSize(AppUtils.getTotalSize(cacheDir))}", null, null, 0.0f, 0.0f, {
            // walkBottomUp visits children before their folders, so folders are already empty when
            // deleted. Each delete runs before the && res check, so one failure does not skip the
            // rest. The fold is true only if every entry was deleted or is already gone, and only
            // then is the size label recomputed.
            if (cacheDir.walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }) {
                binding.thirdSettingItem.hintText.text = "${AppUtils.formatSize(AppUtils.getTotalSize(cacheDir))}"
            }

        }, 486)
        AppUtils.bindSettingItem(binding.firstSettingItem, 0, null, "用户服务声明", null, null, null, 0.0f, 0.0f, {
            WebActivity.start(this, ServerConfig.getBaseUrl(this) + "/action/article/userAgreement.html")
        }, 502)

        AppUtils.bindSettingItem(binding.fourthSettingItem, 0, null, "隐私声明", null, null, null, 0.0f, 0.0f, {
            WebActivity.start(this, ServerConfig.getBaseUrl(this) + "/action/article/legal.html")
        }, 502)

        AppUtils.bindSettingItem(binding.fifthSettingItem, 0, null, "结算协议", null, null, null, 0.0f, 0.0f, {
            WebActivity.start(
                this,
                ServerConfig.getBaseUrl(this) + "/action/article/settlementAgreement.html"
            )
        }, 502)
        binding.fifthSettingItem.root.visibility = View.GONE
        binding.logoutButton.setOnClickListener {
            AccountStore.getInstance(this).clearAccount()
            // After the account is cleared, push is registered again without an account, and a
            // non-empty String token from onSuccess goes to presenter.showCode. finish() below
            // runs at once and does not wait for this callback.
            XGPushManager.registerPush(this, object : XGIOperateCallback {
                override fun onFail(data: Any?, code: Int, msg: String) {
                    AppUtils.logInfo("xgpush reg no account fail $data $code $msg")
                }

                override fun onSuccess(data: Any?, code: Int) {
                    AppUtils.logInfo("xgpush reg no account succ $data $code")
                    if (data is String && data.isNotEmpty()) {
                        presenter.showCode(data)
                    }
                }
            })
            finish()
        }
        // Outside the test environment setup stops here, so the title gets no tap handler.
        if (!ServerConfig.isTestEnvironment(this)) return

        // 测试环境：快速连续点击标题 5 次，确认后清除账号并退出
        binding.toolbar.title.setOnClickListener {
            synchronized(this@SettingActivity) {
                val currentClickTime = SystemClock.uptimeMillis()
                // A tap 500 ms or more after the last counted tap resets the sequence and is not
                // counted itself. Taps at 0, 200, 400, 600 and 800 ms reach 5 and open the dialog.
                // Taps at 0, 200 and 900 ms leave the count at 0 after the third tap.
                if (lastClickTime != 0L && (currentClickTime - lastClickTime) >= 500) {
                    clickCount = 0
                    lastClickTime = 0L
                } else {
                    lastClickTime = currentClickTime
                    clickCount++
                }
                if (clickCount >= 5) {
                    clickCount = 0
                    lastClickTime = 0L
                    AppUtils.showEnvironmentDialog(this, false, {
                        AccountStore.getInstance(this).clearAccount()
                        finish()
                    }, 2)
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Unregistering only when finishing keeps the WeChat subscription alive while this screen
        // is merely paused, as it is while WeChat is in front during authorization.
        if (isFinishing) {
            RxBus.getInstance().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the WeChat row from the stored account each time the screen comes back,
        // including on return from WeChat.
        refreshWeChatBinding()
    }

    /**
     * A bound account shows the WeChat nickname with no click action. An unbound one shows a
     * prompt whose click checks that WeChat is installed, then sends a SendAuth request with the
     * userinfo scope and the transaction "bind".
     */
    fun refreshWeChatBinding() {
        val account = AccountStore.getInstance(this).loadAccount()
        if (account.bindWx) {
            AppUtils.bindSettingItem(binding.secondSettingItem, 0, null, "微信", "${account.weixinNick}", null, null, 0.0f, 0.0f, null, 998)
        } else {
            AppUtils.bindSettingItem(binding.secondSettingItem, 0, null, "微信", "立即绑定", null, null, 0.0f, 0.0f, {
                if (!wxApi.isWXAppInstalled) {
                    UiUtils.showToast(this, "您还没有安装微信！")
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "none"
                    req.transaction = "bind"
                    wxApi.sendReq(req)
                }
            }, 486)
        }
    }

    /*
    平台账号绑定结果回调
     */
    override fun onBind(result: UserDetail, reason: String, platform: String) {
        // mergeDetail folds the server detail into the stored account, and the named platform's
        // flag on the returned account decides success. For any platform other than douyin, weixin
        // or juliang, successBind stays false and the failure toast shows even though the result
        // succeeded.
        if (result.isSuccess) {
            val account =
                AccountStore.getInstance(this).mergeDetail(result)
            var successBind = false
            when (platform) {
                "douyin" -> {
                    successBind = account.hasDyAccount()
                }
                "weixin" -> {
                    successBind = account.bindWx
                }
                "juliang" -> {
                    successBind = account.bindJl
                }
            }
            if (successBind) {
                // Only the WeChat row is refreshed, whichever platform was bound.
                refreshWeChatBinding()
                UiUtils.showToast(this, "绑定成功")
            } else {
                UiUtils.showToast(this, "绑定失败")
            }
        } else {
            UiUtils.showToast(this, result.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            presenter.onLoadFinish()
        }
    }
}
