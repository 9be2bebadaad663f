/*
 * Passes a cookie string unchanged to the API service and returns its BaseEntity reply, subscribed
 * on io and observed on the main thread.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import io.reactivex.Observable

class CookieRepository : BaseApi {
    /**
     * 传入cookie
     */
    fun addCookie(cookie: String): Observable<BaseEntity> {
        return ApiClient.apiService.addUserCookie(cookie)
            .compose(ObservableToMainTransformer.instance())
    }
}
