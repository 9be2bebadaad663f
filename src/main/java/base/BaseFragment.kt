package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.callback.BaseListener
import app.callback.Presenter
import com.teldalix.app.android.basic.BasePresenter

/**
 * The presenter is created in the first onViewCreated, after the binding and before initViews.
 */
abstract class BaseFragment<B : ViewDataBinding,
    P : Presenter> : Fragment(), BaseListener {
  lateinit var presenter: P
  lateinit var binding: B

  /**
   * This does nothing when detached and assumes the host is a BaseActivity.
   */
  fun setLightStatusBar(color: Int = 0) {
    activity?.let {
      (activity as BaseActivity<*, *>).setLightStatusBar(color)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
    return binding.root
  }

  override fun onDestroy() {
    // A fragment destroyed before its view was created has no presenter.
    if (::presenter.isInitialized) lifecycle.removeObserver(presenter as BasePresenter<*, *>)
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A view created again (back from the back stack) keeps the fragment's one presenter.
    if (!::presenter.isInitialized) {
      presenter = createPresenter()
      lifecycle.addObserver(presenter as BasePresenter<*, *>)
    }
    initViews(view, savedInstanceState)
  }

  abstract fun initViews(rootView: View, savedInstanceState: Bundle?)

  open fun onInitData() {
  }

  abstract fun getLayoutId(): Int
  abstract fun createPresenter(): P

  /**
   * The first access must happen while attached to a BaseActivity.
   */
  protected val horizontalMargin by lazy { (activity as BaseActivity<*, *>).horizontalMargin }
}
