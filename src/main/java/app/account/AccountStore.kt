package app.account

import android.content.Context
import com.google.gson.Gson
import com.teldalix.app.android.entity.UserDetail
import java.util.WeakHashMap

/**
 * Keeps the logged-in account in SharedPreferences, so every store, whichever context it was made
 * for, reads the same account.
 */
class AccountStore private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_ACCOUNT, Context.MODE_PRIVATE)

    /**
     * A fresh Account (not logged in) when none is stored.
     */
    fun loadAccount(): Account {
        val json = prefs.getString(KEY_ACCOUNT, null) ?: return Account()
        return gson.fromJson(json, Account::class.java) ?: Account()
    }

    fun saveAccount(account: Account) {
        // commit writes synchronously, so a load right after sees the new account.
        prefs.edit().putString(KEY_ACCOUNT, gson.toJson(account)).commit()
    }

    fun clearAccount() {
        prefs.edit().remove(KEY_ACCOUNT).commit()
    }

    /**
     * Copies the user detail onto the stored account, saves and returns it.
     */
    fun mergeDetail(detail: UserDetail): Account {
        val account = detail.updateAccount(loadAccount())
        saveAccount(account)
        return account
    }

    companion object {
        private const val FILE_ACCOUNT = "account"
        private const val KEY_ACCOUNT = "account"
        private val gson = Gson()
        private val stores = WeakHashMap<Context, AccountStore>()

        /**
         * One store per context; a fragment's nullable context must be attached.
         */
        fun getInstance(context: Context?): AccountStore {
            val key = context!!
            return synchronized(stores) {
                stores[key] ?: AccountStore(key).also { stores[key] = it }
            }
        }
    }
}
