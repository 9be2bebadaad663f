package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class StubServerTest {
    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer(0) { log.add(it) }.start()
    }

    @After
    fun stop() = server.stop()

    private fun call(path: String, form: Map<String, String>? = null, token: String? = null): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { conn.setRequestProperty("x-hongren-http-key", it) }
        if (form != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        return conn.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    @Test
    fun loginCodeIssuedCheckedAndTokenNamesTheUser() {
        val mobile = "13812345678"
        assertEquals("ok", call("/api/user/p-login.do", mapOf("mobile" to mobile))["state"].asString)
        val code = log.mapNotNull { Regex("code for $mobile: (\\d+)").find(it)?.groupValues?.get(1) }.single()
        assertTrue(code.length in 4..6)

        val wrong = call("/api/user/p-login-done.do", mapOf("mobile" to mobile, "code" to code + "9", "deviceId" to "d1"))
        assertNotEquals("ok", wrong["state"].asString)

        val login = call("/api/user/p-login-done.do", mapOf("mobile" to mobile, "code" to code, "deviceId" to "d1"))
        assertEquals("ok", login["state"].asString)
        assertTrue(login["is_new_user"].asBoolean)
        val token = login.getAsJsonObject("data")["x-hongren-http-key"].asString

        val detail = call("/api/my/detail.do", token = token)
        assertEquals("ok", detail["state"].asString)
        assertEquals(mobile, detail.getAsJsonObject("data")["mobile"].asString)
        assertNotEquals("ok", call("/api/my/detail.do")["state"].asString)
    }

    @Test
    fun filteredKeywordSearchReturnsOnlyMatchingItemsInOrder() {
        val query = URLEncoder.encode("女", "UTF-8")
        val reply = call("/api/item/search.do?sourceId=1&query=$query&pageIndex=1&pageSize=50&orderBy=price_asc&startPrice=30&endPrice=100&hasCoupon=1")
        assertEquals("ok", reply["state"].asString)
        val items = reply.getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
        for (item in items) {
            assertTrue(item["title"].asString.contains("女"))
            assertTrue(item["salePrice"].asDouble in 30.0..100.0)
            assertTrue(item["couponAmount"].asInt > 0)
        }
        val prices = items.map { it["salePrice"].asDouble }
        assertEquals(prices.sorted(), prices)
        assertEquals(listOf("612000120202", "612000100404", "612000100101"), items.map { it["unionItemId"].asString })
    }
}
