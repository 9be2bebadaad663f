/*
 * Tests WebActivity under Robolectric, where the WebView runs no scripts. The tests call the
 * WebViewClient and WebChromeClient callbacks directly and use WebPageDriver to send bridge
 * messages and read the answers. The first test covers loading, progress, title, error and retry,
 * URL overriding, and back and close. The second reads the handler names the page reports as
 * supported and calls each one, checking its side effect and answer, including screens that reply
 * through activity results and the WeChat and Douyin entry activities. It ends by requiring that
 * every supported name except the two shop handlers was called. The third drives those shop
 * handlers with data parsed from the server's product page.
 */
package com.teldalix.app.android.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import app.auth.AppKey
import app.picker.date.DatePickerDialog
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.douyinapi.DouYinEntryActivity
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.view.webview.WVJBWebViewClient
import com.teldalix.app.android.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val page = WebPageDriver()

    @After
    fun stop() = page.stop()

    /** Job 1: a page opens with the app's agent; title, progress, refresh, error and retry, history back, close, no .apk. */
    @Test
    fun opensPageWithTitleProgressErrorRetryBackAndClose() {
        val url = page.server.baseUrl() + "/action/shop/product.html?id=612000100101"
        val activity = page.open(url)
        val b = activity.binding
        val web = shadowOf(b.webView)
        val client = web.webViewClient as WVJBWebViewClient
        assertEquals(url, web.lastLoadedUrl)
        // Only the suffix is checked: the agent must end with "|" followed by
        // UiUtils.getUserAgent().
        assertTrue(b.webView.settings.userAgentString.endsWith("|" + UiUtils.getUserAgent()))

        // Progress below 100 shows the bar at that value; reaching 100 below hides it again.
        web.webChromeClient.onProgressChanged(b.webView, 40)
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertEquals(40, b.progressBar.progress)
        client.onPageStarted(b.webView, url, null)
        client.onPageFinished(b.webView, url)
        web.webChromeClient.onProgressChanged(b.webView, 100)
        web.webChromeClient.onReceivedTitle(b.webView, "商品详情")
        assertEquals(View.GONE, b.progressBar.visibility)
        assertEquals("商品详情", b.toolbar.title.text.toString())
        // Finishing the page must inject the bridge script through evaluateJavascript.
        assertTrue(web.lastEvaluatedJavascript.contains("window.WebViewJavascriptBridge ="))

        b.refresher.autoRefresh(0)
        // The reload is awaited while the main looper idles, rather than asserted straight after
        // autoRefresh.
        page.waitFor { web.reloadInvocations == 1 }

        // A host-lookup failure on the main-frame request must swap the WebView for the no-network
        // layout.
        client.onReceivedError(b.webView, page.request(url), object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertEquals(View.VISIBLE, b.noNet.errorLayout.visibility)
        assertEquals(View.GONE, b.webView.visibility)
        // Tapping the error layout triggers the second reload. Only the following onPageFinished
        // hides the layout and shows the WebView again.
        b.noNet.errorLayout.performClick()
        assertEquals(2, web.reloadInvocations)
        client.onPageFinished(b.webView, url)
        assertEquals(View.GONE, b.noNet.errorLayout.visibility)
        assertEquals(View.VISIBLE, b.webView.visibility)

        // True means the client handles the URL itself, so an .apk link never loads in the
        // WebView, while an ordinary page returns false and loads in place.
        assertTrue(client.shouldOverrideUrlLoading(b.webView, page.request(page.server.baseUrl() + "/files/app.apk")))
        assertFalse(client.shouldOverrideUrlLoading(b.webView, page.request(page.server.baseUrl() + "/action/invite.html")))

        web.setCanGoBack(true)
        // With history available, back goes back inside the WebView and the activity stays. The
        // toolbar's close button then finishes it.
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        b.toolbar.close.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Job 2: every handler createHandlers() registers does its work and answers the page; supported/isSupport agree. */
    @Test
    fun pageCallsEveryRegisteredHandler() {
        val account = page.login()
        val base = page.server.baseUrl()
        val activity = page.open("$base/action/order/money.html")
        val b = activity.binding
        val app = shadowOf(MyApp.instance)
        // Every handler name called is collected here for the coverage check at the end.
        val called = mutableSetOf<String>()
        fun ask(name: String, data: Any?): Any? {
            called.add(name)
            return page.answer(activity, page.call(activity, name, data))
        }
        // A started intent may come from the activity or from the application context. The
        // activity's queue is read first, and each read removes the intent.
        fun started() = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity

        // supported answers with a JSONArray of handler names, and each name must also make
        // isSupport answer true.
        val supported = ask("supported", null) as JSONArray
        val names = (0 until supported.length()).map { supported.getString(it) }.toSet()
        for (name in names) assertEquals(true, ask("isSupport", name))
        assertEquals(false, ask("isSupport", "noSuch"))

        assertEquals(true, ask("setData", JSONObject().put("key", "k").put("value", "v")))
        assertEquals("v", ask("getData", JSONObject().put("key", "k")))
        assertEquals(true, ask("copy", "口令"))
        assertEquals("口令", (MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals(true, ask("enableBack", JSONObject().put("enable", false)))
        assertEquals(View.GONE, b.toolbar.back.visibility)
        assertEquals(true, ask("enableBack", JSONObject().put("enable", true)))
        assertEquals(true, ask("enableRefresh", JSONObject().put("enable", false)))
        // signature returns the headers the page should send, and they must carry the logged-in
        // token.
        val headers = ask("signature", JSONObject().put("url", "$base/action/order/money.html")) as JSONObject
        assertEquals(account.token, headers.getString("x-hongren-http-key"))
        // http.request performs the request with those headers and answers with stateCode and the
        // body as a string. The mobile in the body shows the token was accepted.
        val reply = ask("http.request", JSONObject().put("url", "$base/api/my/detail.do").put("headers", headers)) as JSONObject
        assertEquals(200, reply.getInt("stateCode"))
        assertEquals(account.mobile, JSONObject(reply.getString("body")).getJSONObject("data").getString("mobile"))
        assertEquals(true, ask("postNotification", JSONObject().put("name", "UserProfileChanged")))
        // With exceptCurrent false, this WebView is reloaded too, which gives the one reload
        // counted.
        assertEquals(true, ask("reloadWebView", JSONObject().put("exceptCurrent", false)))
        assertEquals(1, shadowOf(b.webView).reloadInvocations)

        assertEquals(true, ask("createShare", JSONObject().put("userId", "${account.userId}").put("itemId", "612000100101")))
        assertEquals(ShareActivity::class.java.name, started().component!!.className)
        assertEquals(true, ask("browser", JSONObject().put("url", "$base/action/invite.html")))
        assertEquals("$base/action/invite.html", started().getStringExtra("url"))
        assertEquals(true, ask("fansData", JSONObject().put("platform", 1).put("closeAllWebView", false)
            .put("tags", JSONArray().put("穿搭")).put("hobbys", JSONArray().put("女装"))))
        assertEquals(RecommendActivity::class.java.name, started().component!!.className)
        val clipboard = MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // bindPid must copy the pid and putOnSale the token. Both then start an intent whose data
        // is the given url and whose package is left unset.
        for ((name, text) in listOf("bindPid" to "mm_1", "putOnSale" to "t")) {
            assertEquals(true, ask(name, JSONObject().put("pid", "mm_1").put("token", "t").put("url", "$base/action/invite.html")))
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text)
            val opened = started()
            assertEquals("$base/action/invite.html", opened.dataString)
            assertEquals(null, opened.`package`)   // in whatever app takes it
        }
        // With checkActivities(true), Robolectric refuses to start an intent no activity resolves,
        // so putOnSale with an unknown scheme must answer false. The check is switched off again
        // right after.
        app.checkActivities(true)   // no app takes the URI
        assertEquals(false, ask("putOnSale", JSONObject().put("token", "t").put("url", "nosuch://sale")))
        app.checkActivities(false)

        // screens started for a result answer with their result
        for ((name, screen) in listOf("douyinAuthV2" to "DouyinLoginActivity", "kuaishouAuth" to "BindKuaiShouActivity", "buyInAuth" to "JuLiangActivity")) {
            // These calls return only an id. The answer is read after the started screen's result
            // has been delivered.
            val id = page.call(activity, name, JSONObject()).also { called.add(name) }
            val intent = shadowOf(activity).nextStartedActivityForResult
            assertTrue(intent.intent.component!!.className.endsWith(screen))
            // A RESULT_OK from the started screen must make the handler answer true.
            shadowOf(activity).receiveResult(intent.intent, Activity.RESULT_OK, Intent())
            assertEquals(true, page.answer(activity, id))
        }

        // Douyin sign-in through the SDK stand-in: the entry activity's answer reaches the page
        DouYinOpenApiFactory.init(AppKey("test-client-key"))
        val dy = page.call(activity, "douyinAuth", JSONObject().put("scope", "user_info")).also { called.add("douyinAuth") }
        // The auth code is added to the intent the handler started. The web sign-in screen built
        // from it starts DouYinEntryActivity, which passes the code back to the page.
        val signIn = started().putExtra(DouYinWebAuthorizeActivity.EXTRA_AUTH_CODE, "code-7")
        val webScreen = Robolectric.buildActivity(DouYinWebAuthorizeActivity::class.java, signIn).create().get()
        Robolectric.buildActivity(DouYinEntryActivity::class.java, shadowOf(webScreen).nextStartedActivity).create()
        assertEquals("code-7", page.answer(activity, dy))

        // WeChat binding: without WeChat the page hears at once that nothing was bound; with it, WeChat's
        // answer comes through WXEntryActivity and the server binds the account
        assertEquals(false, ask("bindWeChat", JSONObject()))
        page.installWeChat()
        val wx = page.call(activity, "bindWeChat", JSONObject())
        assertEquals("com.tencent.mm", started().component!!.packageName)
        // The entry activity built from weChatAnswer carries code wx-code-9, and the page's answer
        // is read only after that activity has run.
        Robolectric.buildActivity(WXEntryActivity::class.java, page.weChatAnswer(SendAuth.Resp().apply {
            errCode = 0; code = "wx-code-9"; state = "none"
        })).create()
        assertEquals(true, (page.answer(activity, wx) as JSONObject).getBoolean("isbind"))

        // selectDate: the month picked in the dialog goes back as yyyy-MM
        val date = page.call(activity, "selectDate", null).also { called.add("selectDate") }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The dialog is confirmed with its default selection, so only the yyyy-MM shape is
        // checked, not a particular month.
        picker.findViewById<View>(com.teldalix.live.sale.R.id.positive_button)!!.performClick()
        assertTrue((page.answer(activity, date) as JSONObject).getString("date").matches(Regex("\\d{4}-\\d{2}")))

        // an interceptor on back asks the page first; the page's answer decides
        assertEquals(true, ask("addInterceptor", JSONObject().put("action", "back").put("handler", "beforeBack")))
        shadowOf(b.webView).setCanGoBack(true)
        activity.onBackPressed()
        // With an interceptor on back, onBackPressed does not go back at once. The client first
        // sends beforeBack to the page, and only the page's reply of true lets goBack happen.
        val asked = page.lastMessage(activity)!!
        assertEquals("beforeBack", asked.getString("handlerName"))
        page.reply(activity, asked.getString("callbackId"), true)
        assertEquals(1, shadowOf(b.webView).goBackInvocations)
        // Once the interceptor is removed, the bridge's goBack goes back directly, bringing the
        // count to 2.
        assertEquals(true, ask("removeInterceptor", JSONObject().put("action", "back")))
        assertEquals(true, ask("goBack", null))
        assertEquals(2, shadowOf(b.webView).goBackInvocations)

        assertEquals(true, ask("close", null))
        assertTrue(activity.isFinishing)
        called.removeAll(listOf("openAliPage", "openJdPage")) // job 3
        // Any handler that supported lists but this test never calls makes the sets differ and
        // fails the test.
        assertEquals(names - setOf("openAliPage", "openJdPage"), called)
    }

    /** Job 3: the product page's buy button opens the item through the Baichuan (Taobao) or Kepler (JD) stand-in. */
    @Test
    fun productPageOpensItemInTheShop() {
        // Each pair is an item id the server serves and the handler that item's page is expected
        // to use.
        for ((id, handler) in listOf("612000100101" to "openAliPage", "100020010001" to "openJdPage")) {
            val activity = page.open(page.server.baseUrl() + "/action/shop/product.html?id=$id")
            // the page's own item data, as its buy button passes it to the bridge
            val html = page.get("/action/shop/product.html?id=$id")
            // The page itself must name this handler in its bridge call, so the handler used
            // follows the served page.
            assertTrue(html.contains("bridge('$handler'"))
            // The lazy group ends at the first "}" followed by ";", and "." does not cross line
            // breaks, so the item literal must sit on one line.
            val item = JSONObject(Regex("var item = (\\{.*?\\});").find(html)!!.groupValues[1])
            // pid is read with optString because it may be absent from the item.
            val data = JSONObject().put("url", item.getString("url")).put("pid", item.optString("pid"))
            assertEquals(true, page.answer(activity, page.call(activity, handler, data)))
            // Both handlers end by opening the item's url in a new WebActivity.
            val shop = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, shop.component!!.className)
            assertEquals(item.getString("url"), shop.getStringExtra("url"))
        }
    }
}
