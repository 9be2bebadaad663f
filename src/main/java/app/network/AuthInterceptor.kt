/*
 * OkHttp interceptor that rebuilds every outgoing request before passing it on. It sets the user
 * agent and a JSON content type, adds headers computed from the URL and the device id, and adds
 * the stored token header when the account is logged in.
 */
package app.network

import app.account.AccountStore
import app.common.DeviceId
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.MyApp
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val chainImpl = chain
        var originalRequest = chainImpl.request()
        val urlString = originalRequest.url.toString()
        val user = AccountStore.getInstance(MyApp.instance).loadAccount()
        val headers = UiUtils.buildHeaders(urlString, DeviceId.getInstance(MyApp.instance).getDeviceId())
        val builder = originalRequest.newBuilder()
        builder.url(urlString)
        builder.header("User-Agent", UiUtils.getUserAgent())
        builder.addHeader("Content-Type", "application/json;charset=UTF-8")
        // addHeader appends rather than replaces, so a name already on the request keeps its old
        // value as well.
        for (entry in headers.entries) {
            builder.addHeader(entry.key, entry.value)
        }
        if(user.isLoggedIn) {
            builder.addHeader("x-hongren-http-key", user.token)
        }
        return chainImpl.proceed(builder.build())
    }
}
