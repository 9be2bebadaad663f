/*
 * Requests an SMS login code for a mobile number and logs in with mobile, code and device id, both
 * through the API service with results on the main thread.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.LoginEntity
import io.reactivex.Observable

class LoginRepository : BaseApi {

    /**
     * 请求验证码
     */
    fun sendSmsCode(mobile: String): Observable<BaseEntity> {
        return ApiClient.apiService.requestLoginCode(mobile)
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 登陆
     */
    fun login(mobile: String, code: String, deviceId: String): Observable<LoginEntity> {
        // Arguments go through as given, with no local checks.
        return ApiClient.apiService.loginWithCode(mobile, code, deviceId)
            .compose(ObservableToMainTransformer.instance())
    }
}
