package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.account.AccountStore
import app.callback.DouyinListener
import app.callback.DouyinPresenter
import app.databinding.LoginActivityBindingBase
import app.intent.auth.AuthTarget
import base.BaseActivity
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.DouyinEntity
import com.teldalix.app.android.presenter.DouyinPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import org.json.JSONObject

/**
 * Binds a Douyin account by its phone: with the SMS code Douyin sends (case1), or, when Douyin asks
 * for it, by texting the given content to its channel number and confirming the ticket (case2).
 * RESULT_OK only after a bind; callers from the web page read it (fromWeb).
 */
class DouyinLoginActivity : BaseActivity<LoginActivityBindingBase, DouyinPresenter>(), DouyinListener {

    /** The last sms.do answer; case2 shows its text and channel number and confirms its ticket. */
    private var ticket = ""
    private var smsContent = ""
    private var channel = ""

    override fun getDataBindingContentViewId(): Int = R.layout.activity_douyin_login

    override fun initPresenter(): DouyinPresenter = DouyinPresenterImpl(this)

    override fun onCreated(savedInstanceState: Bundle?) {
        setResult(Activity.RESULT_CANCELED)
        binding.toolbarBinding.title.text = "抖音授权"
        binding.link.text = "收不到验证码？发送短信验证"
        binding.link2.text = "使用抖音APP授权"
        binding.phone.setText(AccountStore.getInstance(this).loadAccount().mobile)
        binding.send.setOnClickListener {
            val mobile = binding.phone.text.toString().trim()
            if (mobile.length != 11) {
                UiUtils.showToast(this, "请输入正确的手机号")
            } else {
                binding.send.isEnabled = false
                binding.send.text = "正在获取..."
                presenter.getDouyinInfo(mobile)
            }
        }
        binding.login.setOnClickListener {
            val code = binding.code.text.toString().trim()
            if (code.isEmpty()) {
                UiUtils.showToast(this, "请输入验证码")
            } else {
                presenter.verifyCode(binding.phone.text.toString().trim(), code)
            }
        }
        // The SMS app gets the receiver and the text; the user sends it and comes back to "sent".
        binding.edit.setOnClickListener {
            val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + binding.receiver.text))
            sms.putExtra("sms_body", binding.content.text.toString())
            if (sms.resolveActivity(packageManager) != null) startActivity(sms)
            else UiUtils.showToast(this, binding.content.text.toString())
        }
        binding.link.setOnClickListener {
            if (ticket.isEmpty()) UiUtils.showToast(this, "请先获取验证码") else showSmsStep()
        }
        binding.sent.setOnClickListener { presenter.verifyTicket(ticket) }
        // The account tab hears the answer (state "account") through DouYinEntryActivity's bus post.
        binding.link2.setOnClickListener {
            DouYinOpenApiFactory.create(this).authorize(AuthTarget().apply {
                scope = "user_info"
                state = "account"
                entry = "com.teldalix.app.android.douyinapi.DouYinEntryActivity"
            })
            finish()
        }
    }

    override fun onDouyin(entity: DouyinEntity) {
        binding.send.isEnabled = true
        binding.send.text = "重新获取"
        if (!entity.isSuccess) {
            UiUtils.showToast(this, entity.message)
            return
        }
        ticket = entity.ticket
        smsContent = entity.content
        channel = entity.channel
        if (entity.code == 0) {
            UiUtils.showToast(this, "验证码已发送")
            binding.code.requestFocus()
        } else {
            // Douyin wants the phone's owner to send an SMS first.
            showSmsStep()
        }
    }

    private fun showSmsStep() {
        binding.case1.visibility = View.GONE
        binding.case2.visibility = View.VISIBLE
        binding.phoneHint.text = "请用手机 ${binding.phone.text} 发送以下短信"
        binding.content.text = smsContent
        binding.receiver.text = channel
    }

    override fun onDouyinJson(result: JSONObject) {
    }

    override fun onBindDone(entity: BaseEntity) {
    }

    override fun onLoginDone(entity: BaseEntity) {
        if (entity.isSuccess) presenter.checkTicket(ticket)
        else UiUtils.showToast(this, entity.message)
    }

    override fun onSmsDone(entity: BaseEntity) {
        if (entity.isSuccess) onBound(entity)
    }

    override fun onTicketDone(entity: BaseEntity) {
        if (entity.isSuccess) onBound(entity)
        else UiUtils.showToast(this, entity.message)
    }

    private fun onBound(entity: BaseEntity) {
        UiUtils.showToast(this, entity.message)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
