package app.account.ui

import android.os.Looper
import app.account.AccountStore
import app.api.UserApi
import app.network.ServerConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teldalix.app.android.MyApp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The server stand-in on port 0 and a user signed in on it, requests running on the test thread. */
class StubUser(private val mobile: String = "13900002222") {
    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val server: StubServer = StubServer(0) { log.add(it) }.start()
    val token: String

    init {
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, server.baseUrl())
        // the service keeps the base URL it was built with: drop it so this server is used
        ServerConfig::class.java.getDeclaredField("sApiService").apply { isAccessible = true }.set(ServerConfig, null)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        call("/api/user/p-login.do", mapOf("mobile" to mobile), null)
        val code = log.mapNotNull { Regex("code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.last()
        val data = call("/api/user/p-login-done.do", mapOf("mobile" to mobile, "code" to code, "deviceId" to "t"), null)
            .getAsJsonObject("data")
        token = data["x-hongren-http-key"].asString
        val store = AccountStore.getInstance(MyApp.instance)
        store.saveAccount(store.loadAccount().apply { token = this@StubUser.token; userId = data["userid"].asInt; mobile = this@StubUser.mobile })
    }

    /** Loads the user's detail into the stored account, as the screens do. */
    fun refreshAccount() = AccountStore.getInstance(MyApp.instance).mergeDetail(UserApi().getUserDetail().blockingFirst())

    fun call(path: String, form: Map<String, String>? = null, key: String? = token): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        key?.let { conn.setRequestProperty("x-hongren-http-key", it) }
        if (form != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop()
    }
}
