/*
 * Serves most of a WebActivity's JavaScript bridge calls, with the action number fixed at
 * registration choosing one branch of a single when expression. Each branch reads its arguments
 * from the message, which may be a JSONObject, a String or anything else, then acts on the owning
 * activity and answers through the callback. Most branches answer at once. The auth branches 3, 4,
 * 10 and 22 store the callback on the activity, and the date branch hands it to DateSubmitAction,
 * so those replies come later from onActivityResult, an RxBus event or the picker. getData (0) and
 * setData (24) name their preference file by the same rule.
 */
package com.teldalix.app.android.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.teldalix.app.android.utils.Router
import com.teldalix.app.android.view.webview.WVJBWebViewClient
import app.account.AccountStore
import app.common.AppTradeCallback
import app.intent.auth.AuthTarget
import app.common.DeviceId
import app.listener.DateSubmitAction
import app.network.RxBus
import m.v.AppUtils
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import com.teldalix.app.android.util.UiUtils

/**
 * Holds no state of its own; everything it changes lives on the activity passed in, so the many
 * instances created by createHandlers all share that state.
 */
internal class JsBridgeHandler(
    private val action: Int,
    private val activity: WebActivity
) : WVJBWebViewClient.Handler {

    override fun handle(message: Any?, callback: WVJBWebViewClient.ResponseCallback) {
        when (action) {
            0 -> {
                UiUtils.log("getData $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val key = message.getString("key")
                    // With byAccount true the file name carries the current account's userId, so
                    // each account keeps its own values; otherwise all pages share
                    // web_data_global. setData uses the same rule, so a value must be read with
                    // the byAccount flag it was written with.
                    val preferences = if (message.optBoolean("byAccount", false)) {
                        activity.getSharedPreferences(
                            "web_data_${AccountStore.getInstance(activity).loadAccount().userId}",
                            Context.MODE_PRIVATE
                        )
                    } else {
                        activity.getSharedPreferences("web_data_global", Context.MODE_PRIVATE)
                    }
                    // A missing key answers an empty string, the same reply a non-JSON message
                    // gets, so the page cannot tell a stored empty value from no value.
                    callback.respond(preferences.getString(key, ""))
                } else callback.respond("")
            }
            1 -> {
                UiUtils.log("createShare $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val userId = message.optString("userId")
                    val itemId = message.optString("itemId")
                    // ShareActivity opens only when both ids are non-empty, e.g. userId "7" with
                    // itemId "" opens nothing; the reply is true either way.
                    if (userId.isNotEmpty() && itemId.isNotEmpty()) {
                        val intent = Intent(activity, ShareActivity::class.java).apply {
                            putExtra("userId", userId)
                            putExtra("itemId", itemId)
                        }
                        activity.startActivity(intent)
                    }
                }
                callback.respond(true)
            }
            2 -> {
                UiUtils.log("enableBack $message", WebActivity.TAG)
                // When noOps is set the toolbar stays hidden as initView left it, and enableBack
                // keeps its current value.
                if (!activity.noOps && message is JSONObject) {
                    // enableBack also steers onNavBack: when it is false, back finishes the
                    // activity instead of walking the page history.
                    activity.enableBack = message.getBoolean("enable")
                    if (activity.enableBack) {
                        activity.webBinding.toolbar.back.visibility = View.VISIBLE
                        // The close button's left padding shrinks from 18dp to 9dp while the back
                        // button sits beside it, and returns to 18dp when back is hidden.
                        activity.webBinding.toolbar.close.setPadding(
                            UiUtils.dp2px(9F),
                            0,
                            UiUtils.dp2px(18F),
                            0
                        )
                    } else {
                        activity.webBinding.toolbar.back.visibility = View.GONE
                        activity.webBinding.toolbar.close.setPadding(
                            UiUtils.dp2px(18F),
                            0,
                            UiUtils.dp2px(18F),
                            0
                        )
                        // Close is forced visible here, but onPageFinished sets it again from
                        // canGoBack after the next load.
                        activity.webBinding.toolbar.close.visibility = View.VISIBLE
                    }
                }
                callback.respond(true)
            }
            3 -> {
                UiUtils.log("douyinAuth $message", WebActivity.TAG)
                if (message is JSONObject) {
                    // This callback is answered by WebActivity's AccountEvent subscription when an
                    // event with state "h5" arrives, which matches the state set on the AuthTarget
                    // below.
                    activity.dyAuthCallback = callback
                    val scope = message.optString("scope")
                    // The AuthManager is created once and reused; onPause sets it to null when the
                    // activity finishes, so a later call recreates it.
                    if (activity.douyinOpenApi == null) {
                        activity.douyinOpenApi = DouYinOpenApiFactory.create(activity)
                    }
                    activity.douyinOpenApi!!.apply {
                        val target = AuthTarget()
                        target.scope = scope
                        target.state = "h5"
                        target.entry = "com.teldalix.app.android.douyinapi.DouYinEntryActivity"
                        authorize(target)
                    }
                }
            }
            4 -> {
                UiUtils.log("douyinAuthV2 $message", WebActivity.TAG)
                // douyinCallback is answered in onActivityResult for REQUEST_DOUYIN_AUTH with true
                // only for RESULT_OK, and is then cleared.
                activity.douyinCallback = callback
                val intent = Intent(activity, DouyinLoginActivity::class.java).apply {
                    putExtra("fromWeb", true)
                }
                activity.startActivityForResult(intent, WebActivity.REQUEST_DOUYIN_AUTH)
            }
            5 -> {
                UiUtils.log("copy $message", WebActivity.TAG)
                // Only a String message is copied; any other type is ignored but still answered
                // true.
                if (message is String) {
                    UiUtils.copyText(activity, message)
                }
                callback.respond(true)
            }
            6 -> {
                UiUtils.log("enableRefresh $message", WebActivity.TAG)
                if (message is JSONObject) {
                    // optBoolean defaults to false, so a message without "enable" turns
                    // pull-to-refresh off.
                    val enable = message.optBoolean("enable")
                    activity.webBinding.refresher.setEnableRefresh(enable)
                }
                callback.respond(true)
            }
            7 -> {
                UiUtils.log("goBack $message", WebActivity.TAG)
                // goBack walks the WebView history, or finishes the activity when there is none.
                activity.goBack()
                callback.respond(true)
            }
            8 -> {
                UiUtils.log("browser $message", WebActivity.TAG)
                // close is read with the URL but acted on only after the reply, so the page gets
                // its answer before the activity finishes.
                var close = false
                if (message is JSONObject) {
                    val url = message.optString("url")
                    close = message.optBoolean("close", false)
                    if (url.isNotEmpty()) {
                        // URLs beginning with "http" open in a new WebActivity started with
                        // FLAG_ACTIVITY_NEW_TASK; any other non-empty string goes to
                        // Router.navigate.
                        if (url.startsWith("http") || url.startsWith("https")) {
                            WebActivity.start(activity, url, newTask = true)
                        } else {
                            Router.navigate(url)
                        }
                    }
                }
                callback.respond(true)
                if (close) activity.finish()
            }
            9 -> {
                if (message is JSONObject) {
                    val deviceId = DeviceId.getInstance(activity).getDeviceId()
                    val url = message.optString("url")
                    val xHongRenKey = "x-hongren-http-key"
                    val result = JSONObject()
                    // With a non-empty url, the result holds the headers UiUtils.buildHeaders
                    // gives for that URL and device id, plus the account token under one extra
                    // key. An empty url yields an empty JSON object.
                    if (url.isNotEmpty()) {
                        val headers = UiUtils.buildHeaders(url, deviceId)
                        headers[xHongRenKey] = AccountStore.getInstance(activity).loadAccount().token
                        headers.forEach {
                            result.put(it.key, it.value)
                        }
                    }
                    callback.respond(result)
                    UiUtils.log("signature $message", WebActivity.TAG)
                } else {
                    // A non-JSON message is answered with an empty string, not an empty object.
                    callback.respond("")
                    UiUtils.log("signature $message result:failed", WebActivity.TAG)
                }
            }
            10 -> { // 绑定快手
                UiUtils.log("kuaishouAuth $message", WebActivity.TAG)
                // kuaishouCallback is answered in onActivityResult for REQUEST_KUAISHOU_AUTH with
                // true only for RESULT_OK, and is then cleared.
                activity.kuaishouCallback = callback
                val intent = Intent(activity, BindKuaiShouActivity::class.java).apply {
                    putExtra("fromWeb", true)
                }
                activity.startActivityForResult(intent, WebActivity.REQUEST_KUAISHOU_AUTH)
            }
            11 -> {
                if (message is JSONObject) {
                    UiUtils.log("addInterceptor $message", WebActivity.TAG)
                    val action = message.getString("action")
                    val handler = message.getString("handler")
                    val data = message.optString("data")
                    // handlerMap maps an action name to a JS handler name and data, where data is
                    // an empty string when absent. The toolbar close button reads the "close"
                    // entry and onNavBack reads "back", and each calls that handler and acts only
                    // on a true answer. A second call for the same action replaces the first
                    // entry.
                    activity.handlerMap[action] = Pair(handler, data)
                }
                callback.respond(true)
            }
            12 -> {
                UiUtils.log("removeInterceptor $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val action = message.getString("action")
                    // Removing an action that is not in the map changes nothing; the reply is
                    // still true.
                    activity.handlerMap.remove(action)
                }
                callback.respond(true)
            }
            13 -> {
                UiUtils.log("close $message", WebActivity.TAG)
                callback.respond(true)
                activity.finish()
            }
            14 -> {
                UiUtils.log("openAliPage $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val url = message.getString("url")
                    val pageUrl = if (url.startsWith("http")) url else "https:$url"
                    val showParams = AlibcShowParams()
                    // The page opens in OpenType.Native through AlibcTrade.openByUrl, with fresh
                    // WebViewClient and WebChromeClient objects rather than this activity's
                    // clients.
                    showParams.openType = OpenType.Native

                    var exParams: MutableMap<String, String> = HashMap<String, String>()
                    exParams["isv_code"] = "appisvcode"
                    val taokeParams = AlibcTaokeParams("", "", "")
                    AlibcTrade.openByUrl(
                        activity, "", pageUrl, null, WebViewClient(),
                        WebChromeClient(), showParams, taokeParams, exParams,
                        AppTradeCallback()
                    )
                }
                // The reply is true whether or not a page was opened.
                callback.respond(true)
            }
            15 -> {
                UiUtils.log("openJdPage $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val url = message.getString("url")
                    val pid = message.getString("pid")
                    val action = OpenAppAction(AppUtils::logKeplerOpen)
                    try {
                        val parameter = KeplerAttachParameter()
                        // pid becomes the attach parameter's positionId. A non-numeric pid such as
                        // "abc" is printed as a NumberFormatException, and the page still opens
                        // without a position id.
                        if (!TextUtils.isEmpty(pid)) {
                            try {
                                parameter.positionId = Integer.parseInt(pid)
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }

                        }
                        KeplerApiManager.getWebViewService().openJDUrlPage(
                            url,
                            parameter,
                            activity, action, 15
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callback.respond(true)
            }
            16 -> {
                UiUtils.log("bindPid $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val pid = message.getString("pid")
                    val relationId = message.getString("url")
                    // The reply is whatever AppUtils.openApp returns; the message's "url" field is
                    // passed as relationId.
                    callback.respond(AppUtils.openApp(activity, pid, relationId))
                } else callback.respond(false)
            }
            17 -> {
                UiUtils.log("putOnSale $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val token = message.optString("token")
                    val url = message.getString("url")
                    // Uses the same AppUtils.openApp as bindPid, passing token in place of pid; a
                    // non-JSON message answers false.
                    callback.respond(AppUtils.openApp(activity, token, url))
                } else callback.respond(false)
            }
            18 -> {
                UiUtils.log("selectDate $message")
                // No reply is sent here; the callback goes to DateSubmitAction, which is handed to
                // the year-month picker.
                AppUtils.pickYearMonth(activity, DateSubmitAction(callback))
            }
            19 -> {
                UiUtils.log("reloadWebView $message")
                if (message is JSONObject) {
                    // exceptCurrent defaults to false, so the sending page reloads unless it asks
                    // not to.
                    val exceptCurrent = message.optBoolean("exceptCurrent", false)
                    if (!exceptCurrent) {
                        activity.reload()
                    }
                    // Posting this activity reaches every WebActivity's subscription, and each one
                    // other than the sender reloads. Together with the step above, every open page
                    // reloads.
                    RxBus.getInstance().post(activity)
                }
                callback.respond(true)
            }
            20 -> {
                UiUtils.log("supported $message")
                // The reply is the whole supportedMethods list from WebActivity.
                callback.respond(activity.supportedMethods)
            }
            21 -> {
                UiUtils.log("isSupport $message")
                if (message is String) {
                    // The answer comes from supportedMethods, not from the registered handlers, so
                    // a name added in createHandlers is reported only once it is also added to
                    // that list.
                    callback.respond(activity.supportedMethods.contains(message))
                }
                else callback.respond(false)
            }
            22 -> {
                UiUtils.log("buyInAuth $message")
                // buyInCallback is answered in onActivityResult for REQUEST_BUYIN_AUTH with true
                // only for RESULT_OK, and is then cleared.
                activity.buyInCallback = callback
                activity.startActivityForResult(
                    Intent(activity, JuLiangActivity::class.java),
                    WebActivity.REQUEST_BUYIN_AUTH
                )
            }
            23 -> {
                UiUtils.log("fansData $message")
                if (message is JSONObject) {
                    // The page is answered true before any field is read, so the reply does not
                    // depend on the parsing below.
                    callback.respond(true)
                    val tags = mutableListOf<String>()
                    val hobbys = mutableListOf<String>()
                    val from = message.getInt("platform")
                    val closeAllWebView = message.getBoolean("closeAllWebView")
                    val tagsArray = message.getJSONArray("tags")
                    for (i in 0 until tagsArray.length()) {
                        tags.add(tagsArray.getString(i))
                    }
                    val hobbysArray = message.getJSONArray("hobbys")
                    for (i in 0 until hobbysArray.length()) {
                        hobbys.add(hobbysArray.getString(i))
                    }
                    val intent = Intent(activity, RecommendActivity::class.java).apply {
                        putStringArrayListExtra("tags", ArrayList(tags))
                        putStringArrayListExtra("cats", ArrayList(hobbys))
                        putExtra(
                            "from",
                            if (from == 1) 0 else 1
                        )
                        // SINGLE_TOP with CLEAR_TOP reuses a RecommendActivity already in the task
                        // and removes the activities above it instead of stacking a new copy.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                    if (closeAllWebView) {
                        // FinishEvent reaches every WebActivity's subscription, and each of them
                        // calls finish, this one included.
                        RxBus.getInstance().post(WebActivity.FinishEvent())
                    }
                }
                else callback.respond(false)
            }
            24 -> {
                UiUtils.log("setData $message", WebActivity.TAG)
                if (message is JSONObject) {
                    val key = message.getString("key")
                    val value = message.getString("value")
                    val preferences = if (message.optBoolean("byAccount", false)) {
                        activity.getSharedPreferences(
                            "web_data_${AccountStore.getInstance(activity).loadAccount().userId}",
                            Context.MODE_PRIVATE
                        )
                    } else {
                        activity.getSharedPreferences("web_data_global", Context.MODE_PRIVATE)
                    }
                    // commit writes synchronously, so the value is stored before the page is
                    // answered true.
                    preferences.edit().putString(key, value).commit()
                    callback.respond(true)
                } else callback.respond(false)
            }
        }
    }
}
