/*
 * Shows an About screen with two setting rows: the current version taken from the version_name
 * string, and an update row. The update row's text comes from Bugly Beta's upgrade info, and
 * tapping the row asks Beta to check for an upgrade. It uses EmptyPresenterImpl as its presenter
 * and activity_about as its layout.
 */
package com.teldalix.app.android.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.teldalix.app.android.util.UiUtils
import com.tencent.bugly.beta.Beta
import com.teldalix.app.android.presenter.EmptyPresenterImpl
import com.teldalix.live.sale.R
import base.BaseActivity
import app.callback.BaseListener
import app.callback.Presenter
import app.databinding.IncludeListBinding
import m.v.AppUtils

class AboutActivity : BaseActivity<IncludeListBinding, Presenter>(), BaseListener {

    override fun onCreated(savedInstanceState: Bundle?) {
        // Only devices below API 23 get a forced black status bar; newer ones keep the theme's
        // color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        val textView = this.binding.commonToolbar.title
        textView.text = "关于我们"
        binding.noData.apply {
            AppUtils.bindSettingItem(this, 0, null, "当前版本", "v" + getString(R.string.version_name), null, null, 0f, 0f, null, 998)
        }
        val upgradeInfo = Beta.getUpgradeInfo()
        val versionName = mutableListOf<String>()
        // With no upgrade info the row text is empty. Otherwise the separator is empty, so the
        // notice and version run together; for example, version 2.1 gives 检测到新版本2.1.
        upgradeInfo?.let {
            versionName.add("检测到新版本")
            versionName.add(it.versionName)
        }
        binding.notifyHint.apply {
            AppUtils.bindSettingItem(this, 0, null, "版本更新", versionName.joinToString(separator = "", limit = 2), null, null, 0f, 0f, {
                try {
                    // An exception from the check becomes a toast instead of propagating out of
                    // the click handler.
                    Beta.checkUpgrade(true, false)
                }catch (e: Exception) {
                    UiUtils.showToast(this@AboutActivity, "检查失败")
                }
            }, 486)
        }

    }

    override fun initPresenter(): Presenter {
        return EmptyPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_about
    }
}
