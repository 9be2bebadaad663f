package app.account.ui

import android.os.Looper
import app.account.AccountStore
import app.api.UserApi
import com.google.gson.JsonObject
import com.teldalix.app.android.MyApp
import com.teldalix.app.android.activity.StubSession
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf

/** A StubSession (the server stand-in and a signed-in user) whose requests run on the test thread. */
class StubUser(mobile: String = "13900002222") {
    val session = StubSession(mobile)

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /** Loads the user's detail into the stored account, as the screens do. */
    fun refreshAccount() = AccountStore.getInstance(MyApp.instance).mergeDetail(UserApi().getUserDetail().blockingFirst())

    fun call(path: String, form: Map<String, String>? = null): JsonObject = session.call(path, form)

    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        session.stop()
    }
}
