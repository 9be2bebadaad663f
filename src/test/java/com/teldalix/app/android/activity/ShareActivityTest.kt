/*
 * Drives the poster screen end to end under Robolectric. poster() logs in through WebPageDriver,
 * installs a WeChat package, makes a product page's createShare bridge call and builds
 * ShareActivity from the intent that page started. shareTo clicks a share button, waits for a new
 * ShareDialog, taps one of its targets and returns the intent the WeChat SDK started. The first
 * test checks the rendered poster, image selection, the text and image shares, and the video
 * download. The second checks that destroying the screen while a request is in flight leaves no
 * dialog behind. Each test gets its own driver, and its server is stopped after the test.
 */
package com.teldalix.app.android.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.ShareDialog
import com.teldalix.app.android.MyApp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.teldalix.live.sale.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Job 4: createShare opens the poster, which is shared to WeChat as text and image, and the item's video downloads. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val page = WebPageDriver()

    @After
    fun stop() = page.stop()

    private fun shareTo(activity: ShareActivity, button: View, target: Int): Intent {
        val before = ShadowDialog.getLatestDialog()
        button.performClick()
        // Comparing with the dialog seen before the click means a ShareDialog left open by an
        // earlier share cannot end the wait.
        page.waitFor { ShadowDialog.getLatestDialog().let { it is ShareDialog && it !== before } }
        ShadowDialog.getLatestDialog().findViewById<View>(target)!!.performClick()
        var sent: Intent? = null
        page.waitFor {
            // The SDK may start WeChat from the activity or from the application context, so both
            // queues are polled. Each read removes the intent it returns.
            sent = shadowOf(activity).nextStartedActivity ?: shadowOf(MyApp.instance).nextStartedActivity
            sent != null
        }
        return sent!!
    }

    /** A product page's createShare opens the poster screen, shown once its share info is in. */
    private fun poster(): ActivityController<ShareActivity> {
        val account = page.login()
        page.installWeChat()
        val web = page.open(page.server.baseUrl() + "/action/shop/product.html?id=612000100101")
        val share = JSONObject().put("userId", "${account.userId}").put("itemId", "612000100101")
        assertEquals(true, page.answer(web, page.call(web, "createShare", share)))
        // The intent createShare started from the WebActivity becomes ShareActivity's launch
        // intent, and setup() takes it through create, start and resume.
        val controller = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(web).nextStartedActivity).setup()
        val b = controller.get().binding
        // The share info arrives from the server off the main thread, so the wait idles the main
        // looper until the content is visible and the title is filled.
        page.waitFor { b.content.visibility == View.VISIBLE && b.canvasTitle.text.isNotEmpty() }
        // Storage permissions are granted only now, before either test clicks anything that saves
        // an image or a video.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        return controller
    }

    @Test
    fun posterSharedToWeChatAndVideoDownloaded() {
        val activity = poster().get()
        val b = activity.binding

        assertEquals("夏季新款碎花连衣裙女中长款收腰显瘦", b.canvasTitle.text.toString())
        assertEquals("89.00", b.salePrice.text.toString())
        assertEquals("¥129.00", b.oriPrice.text.toString())
        assertTrue(b.canvasCoupon.text.toString().contains("40元"))
        assertTrue(b.code.text.toString().contains("打开 [手机淘宝]"))
        assertTrue(activity.qrcode.startsWith(page.server.baseUrl() + "/s/"))
        assertNotNull(activity.qrCodeBitmap)
        assertEquals(3, b.imageContainer.childCount)
        assertEquals(3, b.videoContainer.childCount)

        // Clicking the second thumbnail must move the selection to it and make its image the one
        // that is shared.
        b.imageContainer.getChildAt(1).performClick()
        assertTrue(activity.firstImageUrl.endsWith("/img/goods/1001-1.png"))
        assertTrue(b.imageContainer.getChildAt(1).isSelected)
        assertFalse(b.imageContainer.getChildAt(0).isSelected)

        val text = shareTo(activity, b.shareText, R.id.ll_wx)
        assertEquals("com.tencent.mm", text.component!!.packageName)
        // The scene extra tells the targets apart: ll_wx sends text to a chat session, and
        // ll_circle below sends the image to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, text.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        assertTrue(text.getStringExtra("_wxobject_identifier_")!!.endsWith(".WXTextObject"))
        val image = shareTo(activity, b.shareImage, R.id.ll_circle)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, image.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1))
        assertTrue(image.getStringExtra("_wxobject_identifier_")!!.endsWith(".WXImageObject"))

        b.videoContainer.getChildAt(1).performClick()
        assertEquals(1, activity.selectedVideoIndex)
        b.hint.performClick()
        // Clicking hint leads to an AlertDialog, and its positive button starts the download of
        // the selected video.
        page.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends once the latest dialog holds R.id.to_wx, and by then the progress text
        // must read 100%.
        page.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.to_wx) != null }
        assertEquals("100%", activity.progressText!!.text.toString())
        assertTrue(activity.selectedVideo!!.url!!.endsWith("/share/video/1001-2"))
    }

    @Test
    fun leavingWhileTheVideoPageLoadsAsksNothingAfterwards() {
        val controller = poster()
        controller.get().binding.hint.performClick()
        // The screen is torn down while the request started by hint is still outstanding.
        controller.pause().stop().destroy()
        // the page's answer would have asked about downloading off Wi-Fi
        Thread.sleep(1000)
        page.idle()
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
