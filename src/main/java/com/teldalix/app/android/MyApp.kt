/*
 * Sets up process-wide state when the application starts. It registers default pull-to-refresh
 * header and footer factories, installs an Rx error handler and a StrictMode VM policy, and starts
 * the trade, Kepler, push, crash-report, upgrade, statistics and Douyin SDKs. The factories are
 * registered when the object is constructed, and MultiDex is installed in attachBaseContext, so
 * both are in place before onCreate. Results of the asynchronous SDK inits arrive later through
 * the callback objects passed in.
 */
package com.teldalix.app.android

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.text.TextUtils
import com.alibaba.baichuan.android.trade.AlibcTradeSDK
import com.kepler.jd.login.KeplerApiManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.teldalix.app.android.util.UiUtils
import com.tencent.android.tpush.XGPushConfig
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.stat.StatConfig
import com.tencent.stat.StatService
import app.auth.AppKey
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import androidx.multidex.MultiDex

class MyApp : Application() {

    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator())
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator())
    }

    companion object {
        /**
         * Assigned in onCreate, so reading instance before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
            private set
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here, ahead of onCreate, makes classes in secondary dex files loadable before
        // any SDK initializer runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // 设置 error consumer
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ThrowableConsumer())
        instance = this
        // The policy is built from a fresh builder, and setVmPolicy replaces the whole VM policy,
        // so file-URI exposure is the only VM check enabled.
        val builder = StrictMode.VmPolicy.Builder()
        builder.detectFileUriExposure()
        StrictMode.setVmPolicy(builder.build())

        // 初始化阿里百川
        AlibcTradeSDK.asyncInit(this, TradeInitCallback())

        // 初始化京东Kepler
        KeplerApiManager.asyncInitSdk(this, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET", KeplerInitListener())

        // 设置信鸽日志开关
        XGPushConfig.enableDebug(this, false)

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, CrashReport.UserStrategy(this))
        // 设置开发设备
        CrashReport.setIsDevelopmentDevice(this, false)

        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)

        StatConfig.setInstallChannel(UiUtils.getChannel(this))
        StatConfig.setDebugEnable(false)
        StatService.registerActivityLifecycleCallbacks(this)

        val appKey = AppKey("YOUR_APP_KEY")
        // An empty key is never stored, and DouYinOpenApiFactory then keeps whatever config it had before.
        if (!TextUtils.isEmpty(appKey.key)) {
            DouYinOpenApiFactory.init(appKey)
        }

    }

}
