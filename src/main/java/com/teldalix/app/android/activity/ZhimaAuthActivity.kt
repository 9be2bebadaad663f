/*
 * Shows the name and ID number passed in the launching intent in masked form, and asks the
 * presenter to run the authorization when the button is tapped. The result starts as canceled when
 * the screen is created. A successful entity sets it to OK and closes the screen, while a failed
 * one shows its message as a toast.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import base.BaseActivity
import app.callback.ActionListener
import app.callback.DataView
import app.databinding.IdentityAuthBindingBase
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.presenter.ZhimaPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R

class ZhimaAuthActivity : BaseActivity<IdentityAuthBindingBase, DataView>(), ActionListener {

    private lateinit var name: String
    private lateinit var id: String

    override fun initPresenter(): DataView = ZhimaPresenterImpl(this)


    override fun getDataBindingContentViewId(): Int =
        R.layout.activity_zhima_auth


    /**
     * Only a success changes the result returned to the caller; after a failure the screen stays
     * open, so the user can tap again.
     */
    override fun onGoodsResult(entity: BaseEntity) {
        if (entity.isSuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        } else UiUtils.showToast(this, entity.message)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) window.statusBarColor = Color.BLACK

        // Set before anything else, so leaving by back or after a failure returns canceled to the
        // caller.
        setResult(Activity.RESULT_CANCELED)

        binding.toolbar.title.setText("芝麻信用授权")

        // A missing extra becomes an empty string, which skips the masking below and leaves that
        // field unchanged.
        name = intent.getStringExtra("name") ?: ""
        id = intent.getStringExtra("id") ?: ""

        // Examples: "a" becomes "*", "ab" becomes "*b", "abcd" becomes "a**d".
        if (name.isNotEmpty()) {
            // Mask the name, keeping its last character and, beyond two characters, its first
            val maskedName = if (name.length <= 2) "*${name.substring(1)}" else name.substring(0, 1) + "*".repeat(name.length - 2) + name.substring(name.length - 1)
            binding.nameText.text = maskedName
        }

        // For an 18-character ID such as "110101199001011234", the text shown is
        // "11010119********34".
        if (id.isNotEmpty()) {
            // Hide the middle part of the ID number
            binding.idNumberText.text = id.take(8) + "********" + id.takeLast(2)
        }
        // Each tap calls the presenter again; taps are not blocked while a request is running.
        binding.authButton.setOnClickListener { presenter.refreshData() }

    }
}
