package com.teldalix.app.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.api.CookieRepository
import app.databinding.WebBinding
import app.listener.AgreementPageCallback
import app.listener.RolePageCallback
import com.teldalix.app.android.util.UiUtils
import com.teldalix.live.sale.R
import io.reactivex.disposables.Disposable

/**
 * Authorises 巨量百应 (buyInAuth): the user logs in on the service's page, the agreement box and the
 * first author role are ticked by script, and once a logged-in page loads its cookies go to the
 * server (addUserCookie.do). RESULT_OK only after the upload succeeded.
 */
class JuLiangActivity : AppCompatActivity() {

    companion object {
        /**
         * Gives the page's jQuery-less DOM a `$(selector)` with `length`, `[i]` and `click()`, which
         * the agreement and role checks use.
         */
        const val SELECTOR_SCRIPT = "javascript:if(typeof \$==='undefined'){window.\$=function(s){" +
                "var n=document.querySelectorAll(s);n.click=function(){n.forEach(function(e){e.click()})};return n}};"

        fun bindingOf(activity: JuLiangActivity): WebBinding = activity.binding

        /** After the role is settled, the first page is loaded again; the logged-in session moves on from it. */
        fun scheduleInitialLoad(activity: JuLiangActivity) {
            activity.binding.webView.postDelayed({
                if (!activity.finishedOnPause) activity.binding.webView.loadUrl(activity.serviceLoginUrl)
            }, 1000)
        }
    }

    lateinit var binding: WebBinding
    val serviceLoginUrl = "https://buyin.jinritemai.com/mpa/account/login"
    val settleUrl = "https://buyin.jinritemai.com/mpa/account/settle"
    private val serviceHost = "buyin.jinritemai.com"

    /** Set when the screen is closing; the page polls stop on it. */
    var finishedOnPause = false
    private var upload: Disposable? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_juliang)
        setResult(Activity.RESULT_CANCELED)
        binding.webToolbar.title.text = "巨量百应授权"
        binding.webToolbar.back.setOnClickListener { finish() }
        binding.webToolbar.close.setOnClickListener { finish() }
        binding.refresher.setEnableRefresh(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageLoaded(url)
            }
        }
        binding.webView.loadUrl(serviceLoginUrl)
    }

    fun onPageLoaded(url: String) {
        when {
            url.contains(serviceLoginUrl) -> binding.webView.evaluateJavascript(SELECTOR_SCRIPT, AgreementPageCallback(this))
            url.contains(settleUrl) -> binding.webView.evaluateJavascript(SELECTOR_SCRIPT, RolePageCallback(this))
            url.contains(serviceHost) -> uploadCookies(url)
        }
    }

    /** A page of the service past login and settling: the session cookies go to the server once. */
    private fun uploadCookies(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url)
        if (cookies.isNullOrEmpty() || upload != null) return
        upload = CookieRepository().addCookie(cookies).subscribe({
            if (it.isSuccess) {
                setResult(Activity.RESULT_OK)
                UiUtils.showToast(this, "授权成功")
                finish()
            } else {
                upload = null
                UiUtils.showToast(this, it.message)
            }
        }, {
            upload = null
            UiUtils.showToast(this, "授权失败，请重试")
        })
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) finishedOnPause = true
    }

    override fun onDestroy() {
        upload?.dispose()
        binding.webView.destroy()
        super.onDestroy()
    }
}
