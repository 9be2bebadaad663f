package com.teldalix.app.android.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.teldalix.app.android.presenter.DetectPresenterImpl
import com.teldalix.live.sale.R
import base.BaseActivity
import app.callback.DetectPresenter
import app.callback.DetectView
import app.databinding.DetectBinding

class DetectActivity : BaseActivity<DetectBinding, DetectPresenter>(), DetectView {

    override fun onCreated(savedInstanceState: Bundle?) {
        // Light status-bar icons need API 23, so older devices get an opaque black bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }
        binding.toolbar.title.text = "异常商品清单"
    }

    override fun initPresenter(): DetectPresenter = DetectPresenterImpl(this)

    override fun getDataBindingContentViewId(): Int = R.layout.activity_detect
}
