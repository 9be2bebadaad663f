/*
 * Routes each launch through up to three steps in order: a privacy consent dialog until it is
 * accepted, a guide fragment until finishGuide runs, then a delayed jump to MainActivity or
 * LoginActivity. The last step depends on whether the stored account is logged in. Each step's
 * flag is the boolean under ShowTag in its own preference file and defaults to true, so a fresh
 * install sees every step. Declining consent closes the screen without writing anything, so the
 * dialog returns on the next launch.
 */
package com.teldalix.app.android.activity

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AccountStore
import base.BaseActivity
import app.callback.BaseListener
import app.callback.Presenter
import app.databinding.FrameContainerBindingBase
import app.listener.LegalSpan
import app.listener.UserAgreementSpan
import app.ui.GuideFragment
import com.teldalix.app.android.presenter.EmptyPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import androidx.core.content.res.ResourcesCompat

class WelcomeActivity : BaseActivity<FrameContainerBindingBase, Presenter>(), BaseListener {

    override fun initPresenter(): Presenter {
        return EmptyPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_welcome
    }

    override fun onCreated(bundle: Bundle?) {
        // If the app already has a task and this is a plain launcher MAIN intent, finishing here
        // returns to the activity already on top of that task. The entry flow does not run a
        // second time.
        if (!isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val preferences: SharedPreferences =
            getSharedPreferences(PrivacyPolicy, MODE_PRIVATE)
        if (preferences.getBoolean(ShowTag, true)) {
            val dialog = Dialog(this, R.style.CustomDialog)
            dialog.setCanceledOnTouchOutside(true)
            val contentView = LayoutInflater.from(this).inflate(R.layout.privacy_dialog, null, false)
            val contentHtml = contentView.findViewById<TextView>(R.id.html)!!
            contentHtml.highlightColor = Color.TRANSPARENT
            contentHtml.movementMethod = LinkMovementMethod.getInstance()
            // The span offsets below are character indexes into this text. 4 to 12 covers the
            // first bracketed title with its brackets, and 13 to 19 the second, so editing the
            // text means recounting them.
            val privacyPolicyStr = """您可阅读《用户服务声明》和《隐私声明》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"""
            val spannable = SpannableString(privacyPolicyStr)
            val colorPrimary = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
            // Each title gets a click span and a colour span over the same range.
            // LinkMovementMethod, set above, is what makes the click spans respond to taps.
            spannable.setSpan(
                UserAgreementSpan(this),
                4,
                12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                LegalSpan(this),
                13,
                19,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(colorPrimary),
                4,
                12,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(colorPrimary),
                13,
                19,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentHtml.text = spannable
            contentView.findViewById<View>(R.id.yes)!!.setOnClickListener {
                markPrivacyAccepted()
                dialog.dismiss()
                // After consent the guide still comes next if it has not been finished. Otherwise
                // navigation is posted with delay factor 0, so it runs without waiting.
                if (isGuideShown()) {
                    showGuideFragment()
                } else {
                    scheduleNextScreen(0L)
                }
            }
            contentView.findViewById<View>(R.id.no)!!.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            dialog.setContentView(contentView)
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                val lp = dialogWindow.attributes
                if (lp != null) {
                    // The dialog is centred, and as wide as the screen less UiUtils.dp2px(80.0f)
                    // pixels.
                    lp.width = resources.displayMetrics.widthPixels - UiUtils.dp2px(80.0f)
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER
                }
            }
            // Back presses and outside taps cannot close the dialog, which leaves the two buttons
            // as the only way out.
            dialog.setCancelable(false)
            dialog.show()
        } else if (isGuideShown()) {
            showGuideFragment()
        } else {
            scheduleNextScreen(1L)
        }
    }

    override fun checkLogin() {

    }

    /**
     * delayFactor multiplies the base wait. Factor 0 posts at once; factor 1 waits 1500 ms for a
     * logged-in account or 1000 ms otherwise. Both branches finish this screen: the login branch
     * directly, the main branch through startMainActivity(true).
     */
    fun scheduleNextScreen(delayFactor: Long) {
        val account = AccountStore.getInstance(this).loadAccount()
        if (account.isLoggedIn) {
            val delay = 1500L * delayFactor
            Handler().postDelayed({ startMainActivity(true) }, delay)
        } else {
            val delay = 1000L * delayFactor
            Handler().postDelayed({
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }, delay)
        }
    }

    fun showGuideFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, GuideFragment(), null)
        ft.commit()
    }

    fun finishGuide() {
        val sharedPreferences = getSharedPreferences(GuidePreference, MODE_PRIVATE)
        // commit writes synchronously, so the flag is stored before navigation is scheduled.
        sharedPreferences.edit().putBoolean(ShowTag, false).commit()
        scheduleNextScreen(0L)
    }

    fun isGuideShown(): Boolean {
        val sharedPreferences = getSharedPreferences(GuidePreference, MODE_PRIVATE)
        return sharedPreferences.getBoolean(ShowTag, true)
    }

    private fun startMainActivity(isFinish: Boolean) {
        startActivity(Intent(this, MainActivity::class.java))
        if (isFinish) finish()
    }

    private fun markPrivacyAccepted() {
        val preferences: SharedPreferences =
            getSharedPreferences(PrivacyPolicy, MODE_PRIVATE)
        preferences.edit().putBoolean(ShowTag, false).commit()
    }

    companion object {
        const val GuidePreference = "guide"
        const val PrivacyPolicy = "privacy"
        const val ShowTag = "show"
    }
}
