/*
 * Makes two independent checks. Through Robolectric, app strings and colors resolve through R.
 * With Gson, a reply with state "ok" parses into InviterEntity's fields, while a failed reply with
 * no message leaves ERROR_STR as its message.
 */
package com.teldalix.app.android

import com.google.gson.Gson
import com.teldalix.app.android.entity.ERROR_STR
import com.teldalix.app.android.entity.InviterEntity
import com.teldalix.live.sale.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's core: aapt's R and resource apk reach Robolectric, and a server reply parses into an entity. */
@RunWith(RobolectricTestRunner::class)
class BuildCoreTest {

    @Test
    fun readsAppResourcesThroughR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1.0.0", context.getString(R.string.version_name))
        // 0xFFE8364C is too large for Int, so it is a Long literal; toInt gives the signed ARGB
        // Int that getColor returns.
        assertEquals(0xFFE8364C.toInt(), context.getColor(R.color.colorPrimary))
    }

    @Test
    fun parsesServerReplyIntoEntity() {
        val ok = Gson().fromJson(
            """{"state":"ok","data":{"header":"h.png","nick":"Li","user_id":42}}""",
            InviterEntity::class.java)
        assertTrue(ok.isSuccess)
        assertEquals("Li", ok.nick)
        // The numeric user_id 42 comes back as the String "42".
        assertEquals("42", ok.id)

        val failed = Gson().fromJson("""{"state":"fail"}""", InviterEntity::class.java)
        assertFalse(failed.isSuccess)
        // A failed reply without a message carries ERROR_STR.
        assertEquals(ERROR_STR, failed.message)
    }
}
