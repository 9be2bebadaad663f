/*
 * Saves an account through one AccountStore, then checks that a second instance made from a
 * wrapped context reads it back, that merging a parsed UserDetail adds the nick and dy account
 * while keeping the saved mobile, and that clearAccount logs the account out. The steps run in
 * order because each reads what the step before stored.
 */
package app.account

import android.content.ContextWrapper
import com.google.gson.Gson
import com.teldalix.app.android.entity.UserDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The logged-in account outlives the store that saved it, takes a user detail, and is gone after a clear. */
@RunWith(RobolectricTestRunner::class)
class AccountStoreTest {

    @Test
    fun keepsAccountAcrossInstancesAndClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        val login = Account().apply { token = "key-1"; userId = 42; mobile = "13800000000" }
        AccountStore.getInstance(app).saveAccount(login)

        // The wrapped context yields a different instance, as the next line asserts, so the values
        // checked below do not come from the object that saved them.
        val other = AccountStore.getInstance(ContextWrapper(app))
        assertNotSame(AccountStore.getInstance(app), other)
        val loaded = other.loadAccount()
        assertTrue(loaded.isLoggedIn)
        assertEquals(42, loaded.userId)
        assertEquals("key-1", loaded.token)

        val detail = Gson().fromJson(
            """{"state":"ok","data":{"nick":"Li","dy_account":{"account":"dy-li"}}}""", UserDetail::class.java)
        other.mergeDetail(detail)
        // This reads through the first instance after the merge went through the other one; the
        // JSON has no mobile, so the saved mobile must survive the merge.
        val merged = AccountStore.getInstance(app).loadAccount()
        assertEquals("Li", merged.nick)
        assertTrue(merged.hasDyAccount())
        assertEquals("13800000000", merged.mobile)

        AccountStore.getInstance(app).clearAccount()
        assertFalse(other.loadAccount().isLoggedIn)
    }
}
