/*
 * Drives a bank-card binding screen: every edit to name, card number or code refreshes params and
 * the codeEnabled flag, and a card number of 16 or 19 characters is sent to the presenter for
 * lookup. The lookup reply in onJsonResult fills the bank name only for validated debit cards.
 * ButtonClickListener requests a verification code, and success in onBaseResult starts a Timer
 * that calls updateCountdown once a second. ButtonClickListener also submits params; a successful
 * onCheck sets finished and closes the screen, after which onPause posts the activity on RxBus.
 */
package com.teldalix.app.android.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import base.BaseActivity
import app.callback.SignatureListener
import app.common.BankNames
import app.databinding.BaseBankCardBinding
import app.listener.AuthBankTimerTask
import app.callback.UploadView
import app.network.RxBus
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import com.teldalix.app.android.presenter.AuthPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject
import java.util.Timer

class AuthBankActivity : BaseActivity<BaseBankCardBinding, UploadView>(), SignatureListener {

    private var countdownTimer: Timer? = null
    private var countdownSeconds: Int = 0
    /**
     * Set only by a successful onCheck; onPause posts to RxBus only when this is true.
     */
    private var finished: Boolean = false
    /**
     * Slots 0 and 1 are filled by onImageUploaded with the non-empty key for that index.
     */
    private val uploadedKeys = arrayOf("", "")

    private val realNameKey = "realName"
    private val bankNumberKey = "bankNumber"
    private val bankNameKey = "bankName"
    private val codeKey = "code"
    /**
     * Rebuilt from the four fields by refreshSubmitState and sent as is by the submit button.
     */
    var params = mutableMapOf(
        realNameKey to "",
        bankNumberKey to "",
        bankNameKey to "",
        codeKey to ""
    )

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            refreshSubmitState()
        }
    }

    override fun onCreated(bundle: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        arrayOf(binding.name, binding.code).forEach { it.addTextChangedListener(inputWatcher) }

        binding.card.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The bank name belongs to the number before this edit; only a lookup fills it again.
                binding.bankName.setText("")
                refreshSubmitState()
                val card = binding.card.text.toString()
                // Only 16- or 19-character numbers are looked up; the reply arrives in
                // onJsonResult.
                if (card.length == 16 || card.length == 19) {
                    presenter.onLoad(card)
                }
            }
        })

        binding.toolbar.title.text = "绑定银行卡"
        // Starts off; refreshSubmitState turns it on once all four values are filled.
        binding.codeEnabled = false
        binding.nameEnabled = true
        RxPermissions(this)
        binding.confirmButton.setOnClickListener(ButtonClickListener(0, this))
        binding.submitButton.setOnClickListener(ButtonClickListener(1, this))
    }

    override fun onPause() {
        super.onPause()
        // Cleanup and the RxBus post run only when the screen is really closing, not on a plain
        // pause.
        if (isFinishing) {
            countdownTimer?.apply {
                cancel()
                purge()
            }
            if (finished) {
                RxBus.getInstance().post(this)
            }
        }
    }

    override fun onDestroy() {
        // A screen recreated during the countdown (rotation) stops its timer here.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    override fun onBaseResult(result: BaseEntity) {
        if (result.isSuccess) {
            UiUtils.showToast(this, "验证码发送成功")
            countdownSeconds = 60
            // Cancels any earlier countdown so a repeated request never leaves two timers ticking.
            countdownTimer?.cancel()
            countdownTimer = Timer().apply {
                // Zero delay makes the first tick immediate, so the button shows 59 at once.
                scheduleAtFixedRate(AuthBankTimerTask(this@AuthBankActivity), 0, 1000)
            }
            binding.code.requestFocus()
        } else {
            UiUtils.showToast(this, result.message)
            binding.nameEnabled = true
            binding.confirmButton.text = "获取验证码"
        }
    }

    private fun refreshSubmitState() {
        params[realNameKey] = binding.name.text.toString()
        params[bankNumberKey] = binding.card.text.toString()
        params[bankNameKey] = binding.bankName.text.toString()
        params[codeKey] = binding.code.text.toString()

        // The bank name must also be filled, and only a debit-card lookup fills it, so a 17-digit
        // number, for example, keeps the flag off.
        if (params[bankNumberKey]!!.length == 16 || params[bankNumberKey]!!.length == 19) {
            binding.codeEnabled = params.values.all { it.isNotEmpty() }
        } else {
            binding.codeEnabled = false
        }
    }

    override fun onCheck(result: BaseEntity) {
        if (result.isSuccess) {
            UiUtils.showToast(this, "提交成功")
            finished = true
            finish()
        } else {
            UiUtils.showToast(this, result.message)
        }
    }

    override fun initPresenter(): UploadView {
        return AuthPresenterImpl(this)
    }

    fun updateCountdown() {
        // Timer ticks run on a background thread, so binding changes are posted to the UI thread.
        runOnUiThread {
            // Compares the value before decrementing it
            if (countdownSeconds-- <= 0) {
                // Starting from 60, the ticks show 59 down to 0; the 61st tick sees 0, leaves -1,
                // restores the name field and stops the timer.
                binding.nameEnabled = true
                binding.confirmButton.text = "重新发送"
                countdownTimer?.cancel()
            } else {
                binding.nameEnabled = false
                binding.confirmButton.text = "重新发送($countdownSeconds)"
            }
        }
    }

    override fun onJsonResult(result: JSONObject) {
        if ("ok" == result.optString("stat")) {
            if (result.optBoolean("validated")) {
                // Other card types only get a toast; the bank name stays empty, so codeEnabled
                // stays off.
                val isDebitCard = "DC" == result.optString("cardType")
                if (!isDebitCard) {
                    UiUtils.showToast(this, "不支持该卡片，请使用借记卡")
                } else {
                    result.optString("bank")?.let {
                        // A bank code missing from BankNames.banks or mapped to an empty name
                        // leaves the field blank.
                        BankNames.banks[it]?.apply {
                            if (isNotEmpty()) {
                                binding.bankName.setText(this)
                                refreshSubmitState()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSignature(path: String, index: Int, result: SignatureEntity) {
    }

    override fun onImageUploaded(index: Int, key: String) {
        // An empty key is taken as a failed upload and stores nothing.
        if (key.isNotEmpty()) {
            UiUtils.showToast(this, "图片上传成功")
            uploadedKeys[index] = key
            refreshSubmitState()
        } else {
            UiUtils.showToast(this, "图片上传失败")
        }
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_bind_bank
    }
}
