/*
 * Registers a handler on the shared Router for one path. It checks that open hands the handler a
 * Route with the router's activity, the bare path and the decoded query, and that an unregistered
 * path returns false.
 */
package com.teldalix.app.android.utils

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A deep link reaches the handler registered for its path, with its query; other paths are ignored. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun opensRegisteredPathWithQueryAndIgnoresUnknownOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var opened: Router.Route? = null
        val router = Router.sharedRouter()
        router.activity = activity
        router.register("/guide/analysis", object : Router.Handler() {
            override fun handle(route: Router.Route?) {
                opened = route
            }
        })

        // Scheme and host play no part in the match; %20 in the query arrives decoded as a space,
        // giving title=a b.
        assertTrue(router.open("hongren://app-host.example/guide/analysis?platform=douyin&title=a%20b"))
        assertSame(activity, opened!!.context)
        assertEquals("/guide/analysis", opened!!.path)
        assertEquals(mapOf("platform" to "douyin", "title" to "a b"), opened!!.params)

        // Reset so that a null afterwards proves the unknown path reached no handler.
        opened = null
        assertFalse(Router.navigate("hongren://app-host.example/no/such/path?platform=douyin"))
        assertNull(opened)
    }
}
