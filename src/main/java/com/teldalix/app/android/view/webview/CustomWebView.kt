/*
 * Sets up a WebView subclass with one fixed configuration, whichever of its three constructors is
 * called. Each constructor first stores the platform's unmodified user agent in the shared
 * companion field. It then turns on JavaScript, DOM storage and wide viewports, fixes text zoom
 * and appends an app suffix to the agent. The three bodies are copies, so a settings change must
 * be made in all of them for views built from code and from layout XML to match.
 */
package com.teldalix.app.android.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import com.teldalix.app.android.util.UiUtils

@SuppressLint("SetJavaScriptEnabled")
class CustomWebView : WebView {
    companion object {
        /**
         * Holds the agent string, without the suffix, of the most recently constructed instance;
         * being lateinit, reading it before any CustomWebView exists throws.
         */
        lateinit var defaultUA: String
    }

    constructor(context: Context) : super(context) {
        // Read before the append below so the stored value carries no app suffix.
        defaultUA = this.settings.userAgentString
        //设置焦点
        requestFocusFromTouch()
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        this.settings.javaScriptEnabled = true
        this.settings.allowFileAccess = true
        this.settings.setSupportZoom(true)                     //是否可以缩放
        this.settings.builtInZoomControls = false
        // LOAD_DEFAULT uses cached responses while they are valid and goes to the network
        // otherwise.
        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // This appends "|" and UiUtils.getUserAgent() to the WebView's agent, e.g. "Mozilla/5.0 ..." becomes
        // "Mozilla/5.0 ...|" followed by that value.
        this.settings.userAgentString += "|" + UiUtils.getUserAgent()
        this.settings.domStorageEnabled = true
        this.settings.setAppCacheEnabled(false)
        // 100 keeps page text at its authored size regardless of the system font scale.
        this.settings.textZoom = 100
        // Compatibility mode lets some insecure resources load inside secure pages instead of
        // blocking all of them.
        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.settings.useWideViewPort = true
        // Together with the wide viewport, pages open zoomed out so their full content width fits
        // the screen.
        this.settings.loadWithOverviewMode = true
        this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        //file协议页面不可访问其他文件或跨源内容
        this.settings.allowFileAccessFromFileURLs = false
        this.settings.allowUniversalAccessFromFileURLs = false

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Same setup as the one-argument constructor; this form is the one used when the view is
        // inflated from XML.
        defaultUA = this.settings.userAgentString
        //设置焦点
        requestFocusFromTouch()
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        this.settings.javaScriptEnabled = true
        this.settings.allowFileAccess = true

        this.settings.setSupportZoom(true)                     //是否可以缩放
        this.settings.builtInZoomControls = false
        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
        this.settings.userAgentString += "|" + UiUtils.getUserAgent()
        this.settings.domStorageEnabled = true
        this.settings.setAppCacheEnabled(false)
        this.settings.textZoom = 100
        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.settings.useWideViewPort = true
        this.settings.loadWithOverviewMode = true
        this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        this.settings.allowFileAccessFromFileURLs = false
        this.settings.allowUniversalAccessFromFileURLs = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        defaultUA = this.settings.userAgentString
        //设置焦点
        requestFocusFromTouch()
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        this.settings.javaScriptEnabled = true
        this.settings.allowFileAccess = true

        this.settings.setSupportZoom(true)                     //是否可以缩放
        this.settings.builtInZoomControls = false
        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
        this.settings.userAgentString += "|" + UiUtils.getUserAgent()
        this.settings.domStorageEnabled = true
        this.settings.setAppCacheEnabled(false)
        this.settings.textZoom = 100
        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.settings.useWideViewPort = true
        this.settings.loadWithOverviewMode = true
        this.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        this.settings.allowFileAccessFromFileURLs = false
        this.settings.allowUniversalAccessFromFileURLs = false
    }


}
