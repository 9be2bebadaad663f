package com.teldalix.app.android.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teldalix.app.android.MyApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Bank card and identity: code, bank lookup, both ID photos uploaded, checks, submit and the review state. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        // A fresh session for each test, released in stop.
        session = StubSession()
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = session.stop()

    @Test
    fun bankCardAndIdentityReachReview() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val screen = controller.get()
        val b = screen.binding

        b.getCode.performClick()
        StubSession.waitFor("countdown") { b.getCode.text.startsWith("重新发送(") }
        // While the countdown runs, the code button stays disabled.
        assertFalse(b.getCode.isEnabled)
        b.code.setText(session.codeFor(session.mobile))
        b.name.setText("张三")

        b.card.setText("4392250000000124")
        StubSession.waitFor("credit card refused") { ShadowToast.getTextOfLatestToast() == "不支持该卡片，请使用借记卡" }
        b.card.setText("6214830000000124")
        StubSession.waitFor("bank name") { b.bankName.text.toString() == "招商银行" }
        // an unvalidated number in its place takes the bank name away
        b.card.setText("6214830000000125")
        // Asserted without waiting: editing the number clears the bank name at once, before any
        // lookup for the new number could come back.
        assertEquals("", b.bankName.text.toString())
        b.card.setText("6214830000000124")
        StubSession.waitFor("bank name") { b.bankName.text.toString() == "招商银行" }
        b.id.setText("11010519491231002X")
        // Still false at this point, before any photo has been uploaded.
        assertFalse(b.secondaryEnabled!!)

        // front from the camera stand-in
        StubSession.shootPhoto(screen, b.idFrontImage)
        // Slot 0 of uploadedUrls holds the front photo and slot 1 the back.
        StubSession.waitFor("front upload") { screen.uploadedUrls[0].isNotEmpty() }
        // back from the gallery
        b.idBackImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        val gallery = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val photo = File(MyApp.instance.cacheDir, "back.jpg")
        // Writes a real 40x25 JPEG into the cache directory, so the screen has a decodable file to
        // upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        // The file's Uri comes back as the pick result.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StubSession.waitFor("back upload") { screen.uploadedUrls[1].isNotEmpty() }
        // Both uploads are stored under a key that begins with idcard/ and the user's id.
        assertTrue(screen.uploadedUrls.all { it.startsWith("idcard/${session.account.userId}/") })

        // Applies pending binding changes so that titleLabel's enabled state is current.
        b.executePendingBindings()
        assertTrue(b.titleLabel.isEnabled)
        // A malformed ID number must be refused with a toast when titleLabel is tapped.
        b.id.setText("1101051949123100AX")
        b.titleLabel.performClick()
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast())

        b.id.setText("11010519491231002X")
        b.titleLabel.performClick()
        StubSession.waitFor("review state") { b.doneButton.visibility == View.VISIBLE }
        // In the review state the form is hidden and the done button is shown.
        assertEquals(View.GONE, b.formScroll.visibility)
        assertEquals("审核中", b.toolbarBinding.title.text.toString())
        assertEquals(0, session.call("/api/pay/readyWithdraw.do").getAsJsonObject("data")["bank_status"].asInt)

        val done = Robolectric.buildActivity(AuthActivity::class.java,
            Intent(MyApp.instance, AuthActivity::class.java).putExtra("done", true)).setup().get()
        assertEquals(View.VISIBLE, done.binding.doneButton.visibility)
        assertEquals(View.GONE, done.binding.formScroll.visibility)
        screen.finish()
        controller.pause()
    }
}
