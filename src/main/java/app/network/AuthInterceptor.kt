package app.network

import app.account.AccountStore
import app.common.DeviceId
import com.teldalix.app.android.util.UiUtils
import com.teldalix.app.android.MyApp
import r.a0
import r.d0
import r.h0.g.g
import r.w

class AuthInterceptor: w {
    override fun a(chain: w.a): d0 {
        val chainImpl = chain as g
        var originalRequest = chainImpl.f
        val urlString = originalRequest.b.h().toString()
        val user = AccountStore.get(MyApp.instance).loadAccount()
        // The extra headers depend on the full URL and the device id, so they are rebuilt for each
        // request.
        val headers = UiUtils.buildHeaders(urlString, DeviceId.get(app = MyApp.instance).getDeviceId())
        val builder = a0.a(originalRequest)
        builder.b(urlString)
        builder.b("User-Agent", UiUtils.getUserAgent())
        builder.a("Content-Type", "application/json;charset=UTF-8")
        for (entry in headers.entries) {
            builder.a(entry.key, entry.value)
        }
        // The token header is added only for a logged-in account; anonymous requests are sent
        // without it.
        if(user.isLoggedIn()) {
            builder.a("x-hongren-http-key", user.token)
        }
        return chainImpl.a(builder.a())
    }
}
