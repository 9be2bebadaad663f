package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.presenter.BindPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import app.account.AccountStore
import app.callback.DialogView
import app.callback.UserListener
import app.databinding.BaseBindKsPageBinding
import app.network.RxBus
import app.network.ServerConfig
import base.BaseActivity
import m.v.AppUtils

class BindKuaiShouActivity : BaseActivity<BaseBindKsPageBinding, DialogView>(), UserListener {
    /**
     * fromWeb suppresses opening the follow-up web page after binding; awaitingClipboard and
     * clipboardText carry the clipboard check from the label tap to onResume.
     */
    private var fromWeb: Boolean = false
    private var awaitingClipboard: Boolean = false
    private var clipboardText: String? = null

    private val linkWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Submit is enabled whenever the trimmed link is non-empty.
            binding.agreed = binding.bindKsBinding.ksLink.text.trim().length > 0
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_bind
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        fromWeb = intent.getBooleanExtra("fromWeb", false)
        // Defaults the result to canceled, so leaving without a successful bind reports
        // RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED)
        binding.toolbar.title.text = "快手绑定"
        binding.bindKsBinding.ksLink.addTextChangedListener(linkWatcher)
        binding.agreed = false
        binding.bindKsBinding.label.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                awaitingClipboard = true
                // Clearing the snapshot first means that, if the clipboard is empty now, any text
                // found on return counts as new.
                clipboardText = null
                val clipboard = AppUtils.getClipboardText(this@BindKuaiShouActivity)
                if (clipboard != null) {
                    clipboardText = clipboard.toString()
                }
                if (!AppUtils.openApp(this@BindKuaiShouActivity, null, "kwai://myprofile")) {
                    UiUtils.showToast(this@BindKuaiShouActivity, "您还没有安装快手")
                }
            }
        })
        binding.submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Stays off until onUserUpdated turns it back on.
                binding.agreed = false
                val ksLink = binding.bindKsBinding.ksLink.text.toString()
                presenter.showDialog(ksLink)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (awaitingClipboard) {
            awaitingClipboard = false
            // The clipboard read is posted to the root view's queue, so it runs after onResume
            // returns rather than inside it.
            binding.root.post(object : Runnable {
                override fun run() {
                    // Only fill the link if the clipboard changed while the Kuaishou app was open
                    val clipboard = AppUtils.getClipboardText(this@BindKuaiShouActivity)
                    if (clipboard != null && clipboard != clipboardText) {
                        binding.bindKsBinding.ksLink.setText(clipboard)
                    }
                }
            })
        }
    }

    override fun initPresenter(): DialogView {
        return BindPresenterImpl(this)
    }

    override fun onUserUpdated(userDetail: UserDetail, isAnimate: Boolean) {
        binding.agreed = true
        if (userDetail.isSuccess) {
            // hasKsAccount on the merged store decides success; a successful response without a
            // linked account only shows a hint and keeps the activity open.
            val storeResult = AccountStore.getInstance(this).mergeDetail(userDetail).hasKsAccount()
            if (storeResult) {
                // Posts this activity on RxBus, then, unless launched with fromWeb, opens the fans
                // settings page in WebActivity before finishing with RESULT_OK.
                RxBus.getInstance().post(this)
                if (!fromWeb) {
                    val intent = Intent(this, WebActivity::class.java)
                    intent.putExtra("noOps", true)
                    intent.putExtra("url", ServerConfig.getBaseUrl(this) + "/action/setting/fans.html?platform=1&from=register#edit")
                    startActivity(intent)
                }
                setResult(Activity.RESULT_OK)
                UiUtils.hideKeyboard(this, binding.bindKsBinding.ksLink.windowToken)
                finish()
            } else {
                UiUtils.showToast(this@BindKuaiShouActivity, "请输入该账户下从快手APP内\n分享出来的个人主页地址")
            }
        } else {
            UiUtils.showToast(this, userDetail.message)
        }
    }
}
