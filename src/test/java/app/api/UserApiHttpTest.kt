/*
 * Stands up a JDK HttpServer on a free loopback port with one handler for the user-detail path.
 * The handler records the request's path and headers and answers with a fixed JSON body. The
 * base-URL property sends UserApi there. The test saves an account with token "key-7", makes the
 * call, and then checks the parsed fields and the recorded headers: the token, the user agent, the
 * device id and the presence of a sign.
 */
package app.api

import app.account.Account
import app.account.AccountStore
import app.common.DeviceId
import app.network.ServerConfig
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.util.UiUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** UserApi's user-detail call reaches a local server with AuthInterceptor's headers, and the reply parses. */
@RunWith(RobolectricTestRunner::class)
class UserApiHttpTest {
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Capacity 1 holds the one expected request. A second add while the queue is full would throw
     * inside the handler.
     */
    private val requests = ArrayBlockingQueue<Pair<String, Headers>>(1)

    @Before
    fun startServer() {
        server.createContext("/api/my/detail.do") { exchange ->
            requests.add(exchange.requestURI.path to exchange.requestHeaders)
            val body = """{"state":"ok","data":{"nick":"Li","mobile":"13800000000","invite_code":"AB12"}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The real port is known only after the server is bound, so the URL is built from
        // server.address.
        System.setProperty(ServerConfig.PROPERTY_BASE_URL, "http://127.0.0.1:${server.address.port}")
        // the repository delivers on the main thread, which this test thread is
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stopServer() {
        RxAndroidPlugins.reset()
        System.clearProperty(ServerConfig.PROPERTY_BASE_URL)
        server.stop(0)
    }

    @Test
    fun userDetailCarriesAuthHeadersAndParses() {
        // The account's token is the value the auth key header must carry in the assertions below.
        AccountStore.getInstance(MyApp.instance).saveAccount(Account().apply { token = "key-7"; userId = 7 })

        val detail = UserApi().getUserDetail().blockingFirst()

        assertTrue(detail.isSuccess)
        assertEquals("Li", detail.data?.nick)
        // The JSON key invite_code must land in inviteCode, so the entity maps the snake-case
        // name.
        assertEquals("AB12", detail.data?.inviteCode)
        // Waits up to five seconds; a null result fails through the !! operator.
        val (path, headers) = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/api/my/detail.do", path)
        assertEquals("key-7", headers.getFirst("x-hongren-http-key"))
        assertEquals(UiUtils.getUserAgent(), headers.getFirst("User-Agent"))
        assertEquals(DeviceId.getInstance(MyApp.instance).getDeviceId(), headers.getFirst(UiUtils.HEADER_DEVICE_ID))
        // Only the presence of the sign header is checked, not its value.
        assertNotNull(headers.getFirst(UiUtils.HEADER_SIGN))
    }
}
