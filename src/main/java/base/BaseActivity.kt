/*
 * Base for data-bound screens that wires a layout, a lifecycle-aware presenter and a login gate.
 * onCreate sets the binding content view, creates the presenter, registers it as a lifecycle
 * observer, hooks an optional back view, and only then calls the subclass's onCreated. onResume
 * re-checks the stored account each time, and onDestroy unregisters the presenter. Status-bar
 * helpers switch icon contrast on API 23 and up, or fall back to a plain colour below it.
 */
package base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.account.AccountStore
import app.callback.BaseListener
import app.callback.Presenter
import app.network.ServerConfig
import com.teldalix.app.android.activity.WelcomeActivity
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity<B : ViewDataBinding, P : Presenter> : AppCompatActivity(),
    BaseListener {
  lateinit var presenter: P

  open fun checkLogin() {
    // Runs on every resume, so an account logged out while the screen was in the background sends
    // the user to the welcome screen.
    if (!AccountStore.getInstance(this).loadAccount().isLoggedIn) {
      val intent = Intent(this, WelcomeActivity::class.java)
      // Used together with NEW_TASK, this empties the current task so the welcome screen becomes
      // its only activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      startActivity(intent)
      // Also closes this screen, so it isn't left behind the welcome screen.
      finish()
    }
  }

  open fun setStatusBarTheme() {

  }

  abstract fun onCreated(savedInstanceState: Bundle?)
  /**
   * Default reaction to the layout's back view; subclasses override it to intercept back clicks.
   */
  open fun onBack() {
    finish()
  }

  lateinit var binding: B
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, getDataBindingContentViewId())

    presenter = initPresenter()
    // The presenter must be a BasePresenter; any other Presenter makes this cast throw.
    lifecycle.addObserver(presenter as BasePresenter<*, *>)

    // Layouts without a back view get null here, and the safe call skips the listener.
    binding.root.findViewById<View>(R.id.back)
        ?.setOnClickListener {
          onBack()
        }

    // The subclass hook runs only after the binding and the presenter are ready, so it can use
    // both.
    onCreated(savedInstanceState)

    // The toast needs both checks to pass: test switching enabled and the test server selected.
    if (ServerConfig.isTestEnabled(this)) {
      if (ServerConfig.isTestEnvironment(this)) {
        UiUtils.showToast(this, "当前为测试服")
      }
    }
  }

  abstract fun initPresenter(): P
  abstract fun getDataBindingContentViewId(): Int

  override fun onDestroy() {
    // Unregisters before super so the presenter stops observing this finished lifecycle.
    lifecycle.removeObserver(presenter as BasePresenter<*, *>)
    super.onDestroy()
  }

  /**
   * Errors are silently dropped unless a subclass overrides this.
   */
  override fun onError(t: Throwable?) {
  }

  override fun onResume() {
    super.onResume()

    checkLogin()
  }

  /**
   * On API 23 and up the colour argument is ignored; only the icon contrast flag changes.
   */
  open fun setDarkStatusBar(color: Int = 0) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      var decorView = window.decorView
      // Clear flag SYSTEM_UI_FLAG_LIGHT_STATUS_BAR to let the status bar have light icons and text
      var originFlag = decorView.systemUiVisibility
      // XOR clears the bit only because the check confirms it is set; without the check it would
      // turn the flag on.
      if ((originFlag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) > 0) {
        decorView.systemUiVisibility = originFlag xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      }
    } else {
      window.statusBarColor = color
    }
  }

  open fun setLightStatusBar(color: Int = 0) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      var decorView = window.decorView
      // Set flag SYSTEM_UI_FLAG_LIGHT_STATUS_BAR to let the status bar have dark icons and text
      decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
      // Below API 23 the icons can't be darkened, so only the bar colour changes.
      window.statusBarColor = color
    }
  }

  fun transparentStatusBar() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // Lets content lay out under the status bar, which is then drawn fully transparent.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
  }

  /**
   * 18dp converted to pixels once and shared with fragments through BaseFragment.
   */
  val horizontalMargin by lazy { UiUtils.dp2px(18F) }
}
