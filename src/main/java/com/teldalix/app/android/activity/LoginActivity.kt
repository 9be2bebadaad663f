/*
 * Runs the phone-and-code sign-in screen. Both text fields feed one watcher that sets two layout
 * flags, isEnabled for requesting a code and isSelected for submitting. ClickListener and the
 * keyboard Done action call into the presenter, and onBaseLogin and onLoginSuccess handle its
 * responses. A successful onBaseLogin starts a one-second Timer running LoginTimeoutTask, while
 * tickCountdown counts down and restores the code button; isCounting stops the watcher from
 * re-enabling that button early. A successful login saves the account and opens RegActivity for
 * new users or MainActivity otherwise.
 */
package com.teldalix.app.android.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.account.AccountStore
import base.BaseActivity
import app.callback.AccountView
import app.callback.LoginListener
import app.common.DeviceId
import app.databinding.EditBaseBinding
import app.listener.LoginTimeoutTask
import app.network.ServerConfig
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.LoginEntity
import com.teldalix.app.android.presenter.LoginPresenterImpl
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import m.v.AppUtils
import java.util.Timer

class LoginActivity : BaseActivity<EditBaseBinding, AccountView>(), LoginListener {

    /**
     * Created for each successful code request in onBaseLogin and cancelled by tickCountdown when
     * the count runs out, or by onPause when the screen finishes.
     */
    internal var timer: Timer? = null
    /**
     * Seconds left before another code may be requested; set to 60 in onBaseLogin and decremented
     * once per tickCountdown call, ending at -1.
     */
    internal var countdown: Int = 0

    // debug
    var lastTapTime: Long = 0
    var tapCount = 0

    /**
     * True from a successful code request until the countdown ends; while it is true the watcher
     * leaves isEnabled alone.
     */
    var isCounting = false

    override fun initPresenter(): AccountView {
        return LoginPresenterImpl(this)
    }

    override fun getDataBindingContentViewId(): Int {
        return R.layout.activity_login
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // Below API 23 the status bar is painted black; on newer versions its color is left
        // unchanged here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        // Both flags start false, so neither a code request nor a login is offered until the
        // watcher sees an 11-character phone number.
        binding.isEnabled = false
        binding.isSelected = false

        binding.caption.setOnClickListener(ClickListener(0))
        binding.action.setOnClickListener(ClickListener(1))
        binding.getCode.setOnClickListener(ClickListener(2))

        // Pressing Done on the code keyboard submits the same way as tapping the title view.
        binding.code.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    return true
                }
                return false
            }
        })
        // One watcher instance serves both fields, so an edit to either recomputes both flags from
        // the current contents of both.
        binding.code.addTextChangedListener(phoneCodeWatcher)
        binding.phone.addTextChangedListener(phoneCodeWatcher)
        binding.title.setOnClickListener(ClickListener(3))

        // The tap counter is only attached in the test environment; elsewhere the divider has no
        // click handler.
        if (ServerConfig.isTestEnvironment(this)) {
            binding.divider.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    // five taps, each within 500 ms of the previous one, trigger the hidden action
                    synchronized(this@LoginActivity) {
                        val now = SystemClock.uptimeMillis()
                        // Worked taps: at 0, 300, 600, 900 and 1200 ms the count runs 1 to 5 and
                        // the dialog opens on the fifth. A tap 500 ms or more after the previous
                        // one resets both fields to zero and is not itself counted, so the next
                        // tap starts again at 1.
                        if (lastTapTime != 0L && (now - lastTapTime) >= 500) {
                            lastTapTime = 0
                            tapCount = 0
                        } else {
                            lastTapTime = now
                            tapCount++
                        }
                        if (tapCount >= 5) {
                            lastTapTime = 0
                            tapCount = 0
                            AppUtils.showEnvironmentDialog(this@LoginActivity, false)
                        }
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        // The timer is only stopped when the activity is finishing, so a temporary pause keeps the
        // countdown running.
        if (isFinishing) {
            if (timer != null) {
                timer!!.cancel()
                timer!!.purge()
            }
        }
    }

    override fun checkLogin() {

    }

    override fun onLoginSuccess(result: LoginEntity) {

        // The submit flag, which attemptLogin clears before the request, is set again once any
        // response arrives, successful or not.
        binding.isSelected = true

        if (result.isSuccess) {

            val account = result.toAccount()
            // The phone sent to RegActivity is the one captured by the last attemptLogin, and
            // onActivityResult then leads on to MainActivity.
            if (result.isNewUser) {
                // new user
                // registration flow
                AccountStore.getInstance(this).saveAccount(account)
                UiUtils.hideKeyboard(this, binding.code.windowToken)
                val intent = Intent(this, RegActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("token", account.token)
                startActivityForResult(intent, requestCode)
            } else {
                AccountStore.getInstance(this).saveAccount(account)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        } else {
            UiUtils.showToast(this, result.message)
        }
    }

    /**
     * Any result, whatever its request or result code, opens MainActivity and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Reads both fields into phone and code and stops with a toast if either is empty. Otherwise
     * it clears the submit flag and passes phone, code and the device id to the presenter. The
     * phone length is not checked here.
     */
    private fun attemptLogin() {
        phone = binding.phone.text.toString()
        if (phone.length == 0) {
            UiUtils.showToast(this, "请输入手机号")
            return
        }
        code = binding.code.text.toString()

        if (code.length == 0) {
            UiUtils.showToast(this, "请输入验证码")
            return
        }

        binding.isSelected = false
        presenter.onAccountInfo(phone, code, DeviceId.getInstance(this).getDeviceId())
    }

    /**
     * Last values read from the fields. Both attemptLogin and a code request overwrite phone, and
     * onLoginSuccess passes it on to RegActivity.
     */
    private var phone = ""
    private var code = ""

    override fun onBaseLogin(result: BaseEntity) {


        // On success the countdown restarts at 60, and a new Timer runs LoginTimeoutTask every
        // 1000 ms, starting at once. On failure the code button is re-enabled with its original
        // label.
        if (result.isSuccess) {
            UiUtils.showToast(this, "验证码发送成功")
            countdown = 60
            timer?.purge()
            timer = Timer()
            isCounting = true
            timer!!.scheduleAtFixedRate(LoginTimeoutTask(this), 0, 1000)
            binding.code.requestFocus()
        } else {
            UiUtils.showToast(this, result.message)
            binding.isEnabled = true
            binding.getCode.text = "获取验证码"
        }
    }

    /**
     * Runs on the UI thread. The post-decrement compares the old value: starting from 60, calls
     * show 59 S down to 0 S over sixty calls. The sixty-first call sees 0, stops the timer and
     * clears isCounting.
     */
    fun tickCountdown() {

        runOnUiThread {
            if (countdown-- <= 0) {
                binding.isEnabled = true
                binding.getCode.text = "重新发送"
                timer?.cancel()
                isCounting = false
                // This overrides the true set above, so the code button comes back only if the
                // phone field holds exactly 11 characters.
                binding.isEnabled = binding.phone.text.length == 11
            } else {
                binding.isEnabled = false
                binding.getCode.text = "$countdown S"
            }
        }
    }

    /**
     * Request code for the RegActivity launch; onActivityResult does not compare against it.
     */
    private var requestCode = 0x29a

    /**
     * Action 0 opens the user agreement, 1 the legal page, 2 requests a code and 3
     * logs in.
     */
    inner class ClickListener(private val action: Int) : View.OnClickListener {
        override fun onClick(view: View) {

            when (action) {
                0 -> WebActivity.start(this@LoginActivity, ServerConfig.getBaseUrl(this@LoginActivity) + "/action/article/userAgreement.html")
                1 -> WebActivity.start(this@LoginActivity, ServerConfig.getBaseUrl(this@LoginActivity) + "/action/article/legal.html")
                2 -> {
                    // Rejects an empty phone and any phone shorter than 11 characters with a
                    // toast. Otherwise it shows a busy label, disables the code button and passes
                    // the phone to presenter.onLinkOpen.
                    phone = binding.phone.text.toString()
                    if (phone.length == 0) {
                        UiUtils.showToast(this@LoginActivity, "请输入手机号")
                        return
                    } else if (phone.length < 11) {
                        UiUtils.showToast(this@LoginActivity, "请输入正确的手机号")
                        return
                    }
                    binding.getCode.text = "正在获取..."
                    binding.isEnabled = false
                    presenter.onLinkOpen(phone)
                }
                3 -> attemptLogin()
            }
        }
    }

    inner class PhoneCodeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Login is offered only with a non-empty code and an 11-character phone. Code requests
            // follow the phone length unless a countdown is running.
            binding.isSelected = binding.code.text.length > 0 && binding.phone.text.length == 11
            if (!isCounting) {
                binding.isEnabled = binding.phone.text.length == 11
            }
        }
    }

    /**
     * Declared below onCreated but initialized at construction, so it exists before onCreated
     * attaches it to the fields.
     */
    private val phoneCodeWatcher = PhoneCodeWatcher()
}
