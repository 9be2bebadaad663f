/*
 * Runs a form that binds a bank card and asks for identity review, with the presenter doing the
 * network work and calling back into the screen. Every text edit and every finished upload goes
 * through updateSubmitState, which copies the views and the two uploaded photo URLs into formData
 * and enables the secondary button only when the form is complete. A card number of 16 or 19
 * characters starts a lookup whose answer in onJsonResult fills the bank name. ID photos from the
 * camera or gallery go through onActivityResult, showAndUploadImage, onSignature and the
 * presenter's upload, and the resulting URLs land in onImageUploaded. The code button's answer in
 * onBaseResult starts a countdown timer, and a successful submission reported to onCheck switches
 * the screen to its review state.
 */
package com.teldalix.app.android.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.AccountStore
import base.BaseActivity
import app.callback.SignatureListener
import app.callback.UploadView
import app.common.BankNames
import app.databinding.BaseCardFormBinding
import app.network.RxBus
import app.listener.AuthTimerTask
import com.tbruyelle.rxpermissions2.RxPermissions
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import com.teldalix.app.android.presenter.AuthPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import com.wildma.idcardcamera.camera.IDCardCamera
import java.io.File
import java.util.Timer
import m.v.AppUtils
import org.json.JSONObject

/**
 * 绑银行卡流程
 */
class AuthActivity : BaseActivity<BaseCardFormBinding, UploadView>(),
    SignatureListener {

    lateinit var rxPermissions: RxPermissions

    /**
     * Set only by a successful onCheck; onPause posts this activity on RxBus only when the flag is
     * true and the screen is finishing.
     */
    var formSubmitted = false

    var countdownTimer: Timer? = null
    /**
     * Seconds left before the code can be requested again; updateCountdown decrements it once per
     * call.
     */
    var countdown = 0

    /**
     * Slot 0 holds the front ID photo URL and slot 1 the back; each stays empty until
     * onImageUploaded receives a non-empty URL for that slot.
     */
    val uploadedUrls = arrayOf("", "")

    val nameKey = "realName"
    val cardNumberKey = "bankNumber"
    val bankNameKey = "bankName"
    val smsCodeKey = "code"
    val idCardKey = "idcard"
    val idCardFrontUrlKey = "idcardfronturl"
    val idCardBackUrlKey = "idcardbackurl"

    /**
     * The seven keys are fixed, and updateSubmitState overwrites all of them on each call, so the
     * map mirrors the views as of the last call.
     */
    var formData: MutableMap<String, String> = mutableMapOf(
        nameKey to "",
        cardNumberKey to "",
        bankNameKey to "",
        smsCodeKey to "",
        idCardKey to "",
        idCardFrontUrlKey to "",
        idCardBackUrlKey to ""
    )

    //监听信息的填写情况来设置提交按钮是否可点击
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            updateSubmitState()
        }
    }

    override fun getDataBindingContentViewId(): Int =
        R.layout.activity_auth

    override fun initPresenter(): UploadView {
        return AuthPresenterImpl(this)
    }

    override fun onCreated(bundle: Bundle?) {
        //低于6.0时状态栏设为黑色
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        val inputViews = arrayOf(binding.name, binding.code, binding.id)

        for (inputView in inputViews) {
            inputView.addTextChangedListener(textWatcher)
        }

        //额外监听卡号
        binding.card.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The bank name belongs to the number before this edit; only a lookup fills it again.
                binding.bankName.setText("")
                updateSubmitState()

                //更新所属银行
                val cardNumber = binding.card.text.toString()
                // Only 16- and 19-character numbers are looked up, the same lengths
                // updateSubmitState accepts.
                if (cardNumber.length == 16 || cardNumber.length == 19) {
                    presenter.onLoad(cardNumber)
                }
            }
        })

        binding.toolbarBinding.title.text = "绑定银行卡及认证申请"
        binding.secondaryEnabled = false
        binding.primaryEnabled = true
        rxPermissions = RxPermissions(this)

        //上传身份证图片
        binding.idFrontImage.setOnClickListener { showPhotoSourceDialog(0) }
        binding.idBackImage.setOnClickListener { showPhotoSourceDialog(1) }
        //获取或重新发送验证码
        binding.getCode.setOnClickListener {
            binding.getCode.text = "正在获取..."
            binding.primaryEnabled = false
            val user = AccountStore.getInstance(this).loadAccount()
            presenter.showToast(user.mobile)
        }
        // The ID number is accepted when every character but the last is a digit and the last is a
        // digit or x/X, for example 17 digits followed by X. Length is not checked here;
        // updateSubmitState requires 18.
        binding.titleLabel.setOnClickListener(View.OnClickListener {
            val idNumber = formData[idCardKey]
            if (idNumber != null) {
                val goOn = TextUtils.isDigitsOnly(idNumber.substring(0, idNumber.length - 1))
                        && (Character.isDigit(idNumber[idNumber.length - 1])
                        || Character.toLowerCase(idNumber[idNumber.length - 1]) == 'x')
                if (goOn) {
                    presenter.onSubmitSuccess(formData)
                } else {
                    UiUtils.showToast(this, "请输入正确的身份证号码")
                }
            }
        })
        // A caller can open the screen directly in its review state by passing the done extra as
        // true.
        if (intent.getBooleanExtra("done", false)) {
            showReviewState()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleanup and the RxBus post happen only when the activity is really leaving, not when it
        // is merely paused.
        if (isFinishing) {
            countdownTimer?.cancel()
            countdownTimer?.purge()
            if (formSubmitted) {
                RxBus.getInstance().post(this)
            }
        }
    }

    override fun onDestroy() {
        // A screen recreated during the countdown (rotation) stops its timer here.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    fun updateCountdown() {
        // The body runs on the UI thread, so the method can be called from a timer thread.
        // Starting from 60, the ticks show 59 down to 0, and the next tick sees 0, re-enables the
        // button and cancels the timer.
        runOnUiThread {
            if (countdown-- <= 0) {
                binding.primaryEnabled = true
                binding.getCode.text = "重新发送"
                countdownTimer?.cancel()
            } else {
                binding.primaryEnabled = false
                binding.getCode.text = "重新发送($countdown)"
            }
        }
    }

    fun updateSubmitState() {
        formData[nameKey] = binding.name.text.toString()
        formData[cardNumberKey] = binding.card.text.toString()
        formData[bankNameKey] = binding.bankName.text.toString()
        formData[smsCodeKey] = binding.code.text.toString()
        formData[idCardKey] = binding.id.text.toString()
        formData[idCardFrontUrlKey] = uploadedUrls[0]
        formData[idCardBackUrlKey] = uploadedUrls[1]

        //卡号16或19位 && 身份证号18位 && 所有项均已填写
        var isFinished = formData.getValue(cardNumberKey).length == 16
                || formData.getValue(cardNumberKey).length == 19
        // For example, a 19-digit card and an 18-character ID still leave the button disabled if
        // the back photo URL is empty, because the loop below requires every value to be
        // non-empty.
        isFinished = isFinished && formData.getValue(idCardKey).length == 18

        for (value in formData.values) {
            isFinished = isFinished && value.isNotEmpty()
        }
        binding.secondaryEnabled = isFinished
    }

    override fun onBaseResult(entity: BaseEntity) {
        if (entity.isSuccess) {
            UiUtils.showToast(this, "验证码发送成功")
            // Any earlier timer is cancelled first, so a resend never leaves two timers
            // decrementing the same counter.
            countdown = 60
            countdownTimer?.cancel()
            countdownTimer = Timer()
            countdownTimer!!.scheduleAtFixedRate(AuthTimerTask(this), 0, 1000)
            binding.code.requestFocus()
        } else {
            UiUtils.showToast(this, entity.message)
            binding.primaryEnabled = true
            binding.getCode.text = "获取验证码"
        }
    }

    override fun onJsonResult(json: JSONObject) {
        // Only a validated lookup whose card type is DC is accepted. The bank code is mapped
        // through BankNames.banks, and an unknown code leaves the bank name empty, which keeps
        // submission disabled.
        if (json.optString("stat") == "ok" && json.optBoolean("validated")) {
            val goOn = json.optString("cardType") == "DC"
            //仅支持借记卡
            if (!goOn) {
                UiUtils.showToast(this, "不支持该卡片，请使用借记卡")
            } else {
                val bankId = json.optString("bank")
                if (bankId != null) {
                    val bankName = BankNames.banks[bankId]
                    if (bankName != null && bankName.isNotEmpty()) {
                        binding.bankName.setText(bankName)
                        updateSubmitState()
                    }
                }
            }
        }
    }

    /**
     * The form is hidden and the done view shown, and the finish button simply closes the screen.
     */
    fun showReviewState() {
        binding.formScroll.visibility = View.GONE
        binding.doneButton.visibility = View.VISIBLE
        binding.toolbarBinding.title.text = "审核中"
        binding.finishButton.setOnClickListener { finish() }
        binding.gifView.playAnimation()
    }

    override fun onCheck(entity: BaseEntity) {
        if (entity.isSuccess) {
            UiUtils.showToast(this, "提交成功")
            formSubmitted = true
            showReviewState()
        } else {
            UiUtils.showToast(this, entity.message)
        }
    }

    //选择上传图片方式
    private fun showPhotoSourceDialog(index: Int) {
        val builder = AlertDialog.Builder(this)
        val items =
            arrayOf("拍照", "相册")
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted!!) {
                            IDCardCamera.create(this@AuthActivity).openCamera(if (index == 0) IDCardCamera.TYPE_IDCARD_FRONT else IDCardCamera.TYPE_IDCARD_BACK)
                        }
                    }
            } else {
                rxPermissions
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted!!) {
                            val intent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                            // The request code is 2020 for the front and 2021 for the back, and
                            // onActivityResult subtracts 2020 to get the slot back.
                            startActivityForResult(intent, 2020 + index)
                        }
                    }
            }
        }
        builder.setItems(items, listener)
        builder.setTitle("选择照片")
        builder.create().show()
    }

    //展示和上传图片
    private fun showAndUploadImage(imagePath: String, index: Int) {
        // The chosen image is previewed before the presenter is asked, through showMessage, to
        // begin the upload for that slot.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (index == 1) {
            binding.idBackImage.setImageBitmap(bitmap)
        } else {
            binding.idFrontImage.setImageBitmap(bitmap)
        }
        presenter.showMessage(index, imagePath)
    }

    /**
     * On success the signature fields become form fields for presenter.upload, together with a
     * success status of 200. A failed response or missing data only shows the entity's message.
     */
    override fun onSignature(imagePath: String, index: Int, entity: SignatureEntity) {
        var goOn = true
        if (entity.isSuccess) {
            val signatureData = entity.data
            if (signatureData != null) {
                var requestUrl = signatureData.requestUrl
                var accessId = signatureData.accessId
                var policy = signatureData.policy
                var key = signatureData.key
                var sig = signatureData.sig
                var data: MutableMap<String, String> = mutableMapOf(
                    "OSSAccessKeyId" to accessId,
                    "policy" to policy,
                    "key" to key,
                    "Signature" to sig,
                    "success_action_status" to "200"
                )
                presenter.upload(index, File(imagePath), requestUrl, data)
            } else {
                goOn = false
            }
        } else {
            goOn = false
        }
        if (!goOn) UiUtils.showToast(this, entity.message)
    }

    /**
     * An empty URL is treated as a failed upload and leaves the slot unchanged.
     */
    override fun onImageUploaded(index: Int, url: String) {
        if (url.isNotEmpty()) {
            UiUtils.showToast(this, "图片上传成功")
            uploadedUrls[index] = url
            updateSubmitState()
        } else {
            UiUtils.showToast(this, "图片上传失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery picks are recognised by their request code.
        if (requestCode == 2020 || requestCode == 2021) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataUri = data.data
                if (dataUri != null) {
                    var filePath: String? = null
                    val scheme = dataUri.scheme
                    // A file URI gives its path directly and a content URI is resolved through
                    // AppUtils.getFilePath. Any other scheme leaves the path null, and the pick is ignored.
                    if (ContentResolver.SCHEME_FILE == scheme) {
                        filePath = dataUri.path
                    } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                        filePath =
                            AppUtils.getFilePath(
                                this,
                                dataUri
                            )
                    }
                    if (filePath != null) {
                        showAndUploadImage(filePath, requestCode - 2020)
                    }
                }
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            val imagePath = if (data != null) data.getStringExtra("image_path") else ""
            if (imagePath != null && imagePath.isNotEmpty()) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    showAndUploadImage(imagePath, 0)
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    showAndUploadImage(imagePath, 1)
                }
            }
        }
    }
}
