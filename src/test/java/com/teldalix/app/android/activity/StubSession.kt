/*
 * Starts a StubServer on port 0 and signs in through the two-step SMS login, then saves the
 * resulting Account in the app's AccountStore, so screen tests begin signed in. All HTTP goes
 * through call(). It adds the token header once login has stored one and posts URL-encoded forms.
 * submitIdentity chains signature requests, multipart uploads and verifyIdcard.do. The companion
 * helpers feed a camera result to a screen and poll the main looper. stop() must run after each
 * test to clear the base URL property and shut the server.
 */
package com.teldalix.app.android.activity

import android.os.Looper
import app.account.Account
import app.account.AccountStore
import app.network.ServerConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldalix.app.android.MyApp
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.wildma.idcardcamera.camera.CameraActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The server stand-in on port 0 with a signed-in user, for the screen tests. */
class StubSession(val mobile: String = "13800001111") {
    /**
     * The list is synchronized so the server's log callback and the test thread can use it at the
     * same time.
     */
    val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val server: StubServer = StubServer(0) { log.add(it) }.start()
    val account: Account
    private var token: String? = null

    init {
        // The app's ServerConfig is pointed at this server before any login request goes out.
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        // The token is still null here, so neither login request carries the header. This first
        // request is what makes the server log the code that codeFor reads.
        call("/api/user/p-login.do", mapOf("mobile" to mobile))
        val login = call("/api/user/p-login-done.do", mapOf("mobile" to mobile, "code" to codeFor(mobile), "deviceId" to "test"))
        val data = login.getAsJsonObject("data")
        account = Account().apply {
            token = data["x-hongren-http-key"].asString
            userId = data["userid"].asInt
            mobile = this@StubSession.mobile
        }
        // From here on, every call() sends this token in x-hongren-http-key.
        token = account.token
        AccountStore.getInstance(MyApp.instance).saveAccount(account)
    }

    fun stop() {
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }

    /** The last code the server "texted" to this mobile (it writes them to its log). */
    fun codeFor(mobile: String): String =
        log.mapNotNull { Regex("code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.last()

    fun call(path: String, form: Map<String, String>? = null): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { conn.setRequestProperty("x-hongren-http-key", it) }
        // Without a form the request is a plain GET. Setting doOutput makes HttpURLConnection send
        // a POST. Only the values are URL-encoded, not the keys.
        if (form != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        // Reading inputStream throws for a status of 400 or more, so an error reply fails the
        // calling test right here.
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    /** An identity under review for this user: both photos uploaded with the signature, then verifyIdcard.do. */
    fun submitIdentity(name: String, idNumber: String) {
        // There are two rounds, index 0 for the front photo and 1 for the back. Each round fetches
        // its own signature, uploads to its requestUrl and keeps the key it was given.
        val keys = (0..1).map {
            val sig = call("/api/pay/getIdcardSignature.do").getAsJsonObject("data")
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                for (field in listOf("OSSAccessKeyId", "policy", "Signature", "key")) addFormDataPart(field, sig[field].asString)
                // The file body is 64 bytes, each set to 1, sent as image/jpeg.
                addFormDataPart("file", "id.jpg", ByteArray(64) { 1 }.toRequestBody("image/jpeg".toMediaType()))
            }.build()
            // The upload's response is closed unchecked; only verifyIdcard.do's state is asserted.
            OkHttpClient().newCall(Request.Builder().url(sig["requestUrl"].asString).post(body).build()).execute().close()
            sig["key"].asString
        }
        val reply = call("/api/pay/verifyIdcard.do", mapOf("realName" to name, "idcardNo" to idNumber,
            "idcardFrontUrl" to keys[0], "idcardBackUrl" to keys[1]))
        assertEquals("ok", reply["state"].asString)
    }

    companion object {
        /** Takes an ID photo with the camera stand-in (dialog item 0) for the screen's photo view. */
        fun shootPhoto(screen: Activity, photo: View) {
            photo.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            // The camera was started for a result. A CameraActivity is built from that same
            // intent, and its result code and intent are handed back to the screen as if it had
            // returned.
            val camera = shadowOf(screen).nextStartedActivityForResult
            val shot = Robolectric.buildActivity(CameraActivity::class.java, camera.intent).create().get()
            shadowOf(screen).receiveResult(camera.intent, shadowOf(shot).resultCode, shadowOf(shot).resultIntent)
        }


        /** Runs the main looper until the condition holds (answers arrive from io threads). */
        fun waitFor(what: String, condition: () -> Boolean) {
            // The deadline is ten seconds from the first check.
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                // Idling before every check lets posted work run first. Past the deadline, the
                // assertion fails with a message naming what was awaited.
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
                Thread.sleep(20)
            }
        }
    }
}
