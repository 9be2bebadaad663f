/*
 * Runs two screens in sequence against one StubSession. AuthPersonActivity submits a name, an ID
 * number and both photos, and waits for its result toast. AuthBankActivity looks up the bank for a
 * card, drops the bank name for a refused card, sends a code through confirmButton, then submits
 * and finishes. Finally, the server's withdraw readiness is read back.
 */
package com.teldalix.app.android.activity

import android.Manifest
import com.teldalix.app.android.MyApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Identity only (verifyIdcard.do) and bank card only (verifyBank.do), each showing its result. */
@RunWith(RobolectricTestRunner::class)
class AuthPersonBankTest {
    private lateinit var session: StubSession

    @Before
    fun start() {
        session = StubSession()
        // Only the camera is needed here, because both photos come from shootPhoto.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() = session.stop()

    @Test
    fun identityThenBankCardSubmitted() {
        val person = Robolectric.buildActivity(AuthPersonActivity::class.java).setup().get()
        person.binding.nameInput.setText("李四")
        person.binding.idNumberInput.setText("110101199003074514")
        StubSession.shootPhoto(person, person.binding.idFrontImage)
        StubSession.shootPhoto(person, person.binding.idBackImage)
        // agreed turning true after both shots is taken as the signal that the uploads finished.
        StubSession.waitFor("both photos uploaded") { person.binding.agreed == true }
        person.binding.submitButton.performClick()
        StubSession.waitFor("identity result") { ShadowToast.getTextOfLatestToast() == "提交成功" }

        val controller = Robolectric.buildActivity(AuthBankActivity::class.java).setup()
        val bank = controller.get().binding
        bank.name.setText("李四")
        bank.card.setText("6214830000000124")
        StubSession.waitFor("bank name") { bank.bankName.text.toString() == "招商银行" }
        // a credit card in its place takes the bank name away
        val toasts = ShadowToast.shownToastCount()
        bank.card.setText("4392250000000124")
        StubSession.waitFor("credit card refused") { ShadowToast.shownToastCount() > toasts }
        // The refused card leaves no bank name behind.
        assertEquals("", bank.bankName.text.toString())
        bank.card.setText("6214830000000124")
        StubSession.waitFor("bank name") { bank.bankName.text.toString() == "招商银行" }
        bank.confirmButton.performClick()
        // On this screen, confirmButton sends the code, and its text switches to the countdown.
        StubSession.waitFor("countdown") { bank.confirmButton.text.startsWith("重新发送(") }
        bank.code.setText(session.codeFor(session.mobile))
        // Entering the issued code sets codeEnabled to true.
        assertEquals(true, bank.codeEnabled)
        bank.submitButton.performClick()
        // The screen finishing is the sign that the submission came back.
        StubSession.waitFor("bank result") { controller.get().isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The screen is paused before the server's state is read back.
        controller.pause()
        assertEquals(0, session.call("/api/pay/readyWithdraw.do").getAsJsonObject("data")["bank_status"].asInt)
    }
}
