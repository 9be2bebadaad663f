/*
 * Collects a real name, an ID number and front and back ID card photos, and submits them through
 * the presenter once both photos are uploaded. Typing triggers refreshSubmitState, which copies
 * the inputs and the uploaded image keys from imageUrls into formData and enables submit. Tapping
 * a card image opens a chooser; after a permission grant, the camera or album result comes back in
 * onActivityResult, which shows the bitmap and passes the path to the presenter. Signing data then
 * arrives in onSignature, upload sends the file, and onImageUploaded stores the returned key
 * before rechecking the form.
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
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import com.teldalix.app.android.presenter.AuthPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import app.callback.SignatureListener
import app.callback.UploadView
import app.databinding.IdCardBindingBase
import base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wildma.idcardcamera.camera.IDCardCamera
import androidx.appcompat.app.AlertDialog
import m.v.AppUtils
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.io.File

class AuthPersonActivity : BaseActivity<IdCardBindingBase, UploadView>(), SignatureListener {

    companion object {
        const val RC_PICK_ID_FRONT = 1
        const val RC_PICK_ID_BACK = 2
    }

    /**
     * Index 0 is the front image and index 1 the back. Each slot holds the upload key from
     * onImageUploaded and stays empty until that upload succeeds.
     */
    private val imageUrls = arrayOf("", "")
    /**
     * Keys of formData, the map passed to presenter.onSubmit; formData starts with all four keys
     * mapped to empty strings and is refreshed only in refreshSubmitState, so submit sends the
     * last snapshot taken there.
     */
    private val keyRealName = "realName"
    private val keyIdcardNo = "idcardNo"
    private val keyIdcardFrontUrl = "idcardFrontUrl"
    private val keyIdcardBackUrl = "idcardBackUrl"
    private val formData: MutableMap<String, String> = mutableMapOf(keyRealName to "", keyIdcardNo to "", keyIdcardFrontUrl to "", keyIdcardBackUrl to "")
    private lateinit var rxPermissions: RxPermissions

    private val formWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            refreshSubmitState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_id
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        // Only the two text fields are watched; image changes recheck the form through
        // onImageUploaded instead.
        listOf(binding.nameInput, binding.idNumberInput).forEach {
            it.addTextChangedListener(formWatcher)
        }
        binding.toolbar.title.text = "实名认证"
        binding.agreed = false
        rxPermissions = RxPermissions(this)
        binding.idFrontImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showPickDialog(0)
            }
        })
        binding.idBackImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showPickDialog(1)
            }
        })
        binding.submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val idNo = formData[keyIdcardNo]
                if (idNo != null) {
                    // Accepts when every character but the last is a digit and the last is a digit
                    // or an x in either case, so seventeen digits followed by X pass via the
                    // lowercased 'x'; length is not checked here because refreshSubmitState
                    // enables the button only for 18 characters.
                    if (TextUtils.isDigitsOnly(idNo.substring(0, idNo.length - 1)) && (Character.isDigit(idNo[idNo.length - 1]) || Character.toLowerCase(idNo[idNo.length - 1]) == 'x')) {
                        presenter.onSubmit(formData)
                    } else {
                        UiUtils.showToast(this@AuthPersonActivity, "请输入正确的身份证号码")
                    }
                }
            }
        })
    }

    /**
     * pickType is the slot (0 front, 1 back); choice 0 asks for the camera permission and choice 1
     * for the storage permissions, and PickResultConsumer receives the grant result with mode set
     * to the chosen option.
     */
    private fun showPickDialog(pickType: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val list: Array<CharSequence> = arrayOf("拍照", "相册")
        val listener = object : DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (which == 0) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(PickResultConsumer(0, pickType), ErrorLogConsumer.printStackConsumer)
                } else {
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(PickResultConsumer(1, pickType), ErrorLogConsumer.printStackConsumerAlt)
                }
            }
        }
        builder.setItems(list, listener)
        builder.setTitle("选择照片")
        builder.create().show()
    }

    /**
     * Submit is enabled only when the ID number has exactly 18 characters and none of the four
     * values is empty, e.g. a 17-character number keeps it disabled whatever else is filled; since
     * imageUrls slots fill only after a successful upload, both photos must be uploaded first.
     */
    private fun refreshSubmitState() {
        formData[keyRealName] = binding.nameInput.text.toString()
        formData[keyIdcardNo] = binding.idNumberInput.text.toString()
        formData[keyIdcardFrontUrl] = imageUrls[0]
        formData[keyIdcardBackUrl] = imageUrls[1]
        val idNo = formData[keyIdcardNo]!!
        binding.agreed = if (idNo.length != 18) false else formData.values.all { !it.isEmpty() }
    }

    override fun initPresenter(): UploadView {
        return AuthPresenterImpl(this)
    }

    /**
     * mode 0 means camera and 1 album; a denied permission (false) does nothing, and any other
     * mode throws.
     */
    inner private class PickResultConsumer(private val mode: Int, private val pickType: Int) : Consumer<Any> {
        override fun accept(t: Any?) {
            if (mode == 0) {
                if (t as Boolean) {
                    // Camera requests use RC_PICK_ID_FRONT (1) or RC_PICK_ID_BACK (2), which
                    // onActivityResult tells apart from the album codes.
                    IDCardCamera.create(this@AuthPersonActivity).openCamera(if (pickType != 0) RC_PICK_ID_BACK else RC_PICK_ID_FRONT)
                }
            } else if (mode == 1) {
                if (t as Boolean) {
                    val albumIntent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // Album picks use request codes 2020 (front) and 2021 (back)
                    startActivityForResult(albumIntent, pickType + 2020)
                }
            } else {
                throw NullPointerException()
            }
        }
    }

    /**
     * Prints the stack trace of an error raised by the permission request stream.
     */
    class ErrorLogConsumer(private val mode: Int) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            t!!.printStackTrace()
        }

        companion object {
            val printStackConsumer = ErrorLogConsumer(0)
            val printStackConsumerAlt = ErrorLogConsumer(1)
        }
    }

    override fun onBaseResult(baseEntity: BaseEntity) {
    }

    override fun onJsonResult(jsonResponseEntity: JSONObject) {
    }

    /**
     * Reports the submit result from the presenter as a toast; the activity stays open either way.
     */
    override fun onCheck(baseEntity: BaseEntity) {
        if (baseEntity.isSuccess) {
            UiUtils.showToast(this, "提交成功")
        } else {
            UiUtils.showToast(this, baseEntity.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Album codes map back to the slot by subtraction, e.g. 2021 - 2020 = 1 for the back
        // image.
        if (requestCode == 2020 || requestCode == 2021) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data
                if (uri != null) {
                    var selectedImage: String? = null
                    // A file Uri gives its path directly and a content Uri is resolved by
                    // AppUtils.getFilePath; any other scheme leaves the path null and the pick is
                    // ignored.
                    if (uri.scheme == ContentResolver.SCHEME_FILE) {
                        selectedImage = uri.path
                    } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                        selectedImage = AppUtils.getFilePath(this, uri)
                    }
                    if (selectedImage != null) {
                        setImagePath(selectedImage, requestCode - 2020)
                    }
                }
            }
        } else {
            // Camera results are recognized by IDCardCamera.RESULT_CODE rather than RESULT_OK; a
            // missing image_path extra becomes an empty string and is skipped.
            if (resultCode == IDCardCamera.RESULT_CODE) {
                val resultPath = data?.getStringExtra("image_path") ?: ""
                if (!resultPath.isNullOrEmpty()) {
                    if (requestCode == RC_PICK_ID_FRONT) {
                        setImagePath(resultPath, 0)
                    } else if (requestCode == RC_PICK_ID_BACK) {
                        setImagePath(resultPath, 1)
                    }
                }
            }
        }
    }

    /**
     * type 1 shows the back image and any other value the front, then the local path goes to
     * presenter.showMessage with the same type; imageUrls is not changed here, so the form stays
     * incomplete until onImageUploaded.
     */
    private fun setImagePath(path: String, type: Int) {
        if (type == 1) {
            binding.idBackImage.setImageBitmap(BitmapFactory.decodeFile(path))
        } else {
            binding.idFrontImage.setImageBitmap(BitmapFactory.decodeFile(path))
        }
        presenter.showMessage(type, path)
    }

    /**
     * Proceeds to upload only when the signing request succeeded and carries data; otherwise the
     * entity's message is shown.
     */
    override fun onSignature(path: String, type: Int, signatureEntity: SignatureEntity) {
        if (signatureEntity.isSuccess) {
            val data = signatureEntity.data
            if (data != null) {
                upload(path, type, data)
                return
            }
        }
        UiUtils.showToast(this, signatureEntity.message)
    }

    /**
     * Sends the local file to entity.requestUrl as a form whose fields come from the signing data,
     * with the object key under "key" and a fixed success_action_status of "200"; type is passed
     * through to presenter.upload with the file.
     */
    private fun upload(path: String, type: Int, entity: SignatureEntity.Data) {
        val url = entity.requestUrl
        val OSSAccessKeyId = entity.accessId
        val policy = entity.policy
        val key = entity.key
        val signature = entity.sig
        presenter.upload(type, File(path), url, mapOf(
                "OSSAccessKeyId" to OSSAccessKeyId,
                "policy" to policy,
                "key" to key,
                "Signature" to signature,
                "success_action_status" to "200"
        ))
    }

    /**
     * An empty key counts as failure and leaves the slot unchanged; otherwise type indexes
     * imageUrls (0 front, 1 back) and the form is rechecked.
     */
    override fun onImageUploaded(type: Int, key: String) {
        if (!key.isEmpty()) {
            UiUtils.showToast(this, "图片上传成功")
            imageUrls[type] = key
            refreshSubmitState()
        } else {
            UiUtils.showToast(this, "图片上传失败")
        }
    }
}
