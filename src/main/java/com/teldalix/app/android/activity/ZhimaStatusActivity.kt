/*
 * Shows one of two states, not authorized or authorized, by switching four views, and opens
 * ZhimaAuthActivity to move from the first state to the second. All of this screen's intent extras
 * are passed on, so the name and id extras reach the auth screen. An OK result marks the screen
 * authorized. The flag is kept only in memory and starts false each time the screen is created.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import base.BaseActivity
import app.callback.ActionListener
import app.callback.DataView
import app.databinding.CardDetailBindingBase
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.presenter.ZhimaPresenterImpl
import com.teldalix.live.sale.R

class ZhimaStatusActivity : BaseActivity<CardDetailBindingBase, DataView>(), ActionListener {

    /**
     * Starts false, so each new screen shows the unauthorized views until an OK result arrives.
     */
    private var authorized = false


    override fun initPresenter(): DataView = ZhimaPresenterImpl(this)


    override fun getDataBindingContentViewId(): Int =
        R.layout.activity_zhima


    /**
     * The views switch in pairs: before and auth are shown together, and after and hint are shown
     * together.
     */
    private fun updateViews() {
        if (authorized) {
            binding.before.visibility = View.GONE
            binding.after.visibility = View.VISIBLE
            binding.auth.visibility = View.GONE
            binding.hint.visibility = View.VISIBLE
        } else {
            binding.before.visibility = View.VISIBLE
            binding.after.visibility = View.GONE
            binding.auth.visibility = View.VISIBLE
            binding.hint.visibility = View.GONE
        }
    }

    /**
     * Presenter results are ignored here; the state changes only in onActivityResult.
     */
    override fun onGoodsResult(entity: BaseEntity) {

    }


    /**
     * The request code is not compared, so any child screen that returns RESULT_OK sets the
     * authorized state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            authorized = true
            updateViews()
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) window.statusBarColor = Color.BLACK

        binding.toolbar.title.setText("提前提取佣金")

        // putExtras copies this screen's extras onto the new intent, so the child sees the same
        // name and id.
        binding.auth.setOnClickListener { startActivityForResult(Intent(this, ZhimaAuthActivity::class.java).apply{ putExtras(intent) }, 1) }

        updateViews()

    }
}
