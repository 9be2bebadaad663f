/*
 * Handles token registration and two third-party login flows, chaining service calls with flatMap
 * so that a later call runs only after an earlier result reports isSuccess.
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.UserDetail
import io.reactivex.Observable

open class UserApi : BaseApi {

    fun register(token: String): Observable<BaseEntity> {
        // The platform argument is fixed to "android", so only the token varies.
        return ApiClient.apiService.addUserToken(token, "android").compose(RxUtils.observableToMain())
    }

    /**
     * Emits a two-element array holding a UserDetail at index 0 and the login reason at index 1,
     * with an empty string when the reason is null.
     */
    fun bindWeixin(code: String): Observable<Array<out Any>> {
        val api = ApiClient.apiService
        return api.loginWeixin(code)
                .flatMap {
                    // on success reload the user detail, otherwise wrap the failed result
                    if (it.isSuccess) {
                        api.getUserDetail().flatMap { userDetail -> Observable.just(arrayOf<Any>(userDetail, it.reason ?: "")) }
                    } else {
                        Observable.just(arrayOf<Any>(UserDetail(it), it.reason ?: ""))
                    }
                }
                .compose(RxUtils.observableToMain())
    }

    fun loginDouyin(token: String, code: String): Observable<UserDetail> {
        val api = ApiClient.apiService
        // The steps are login, then bind with the same token, then fetch the user detail. A login
        // failure passes through the bind step unchanged and, like a bind failure, ends as
        // UserDetail(it) with no further request.
        return api.loginDouyin(token, code)
                .flatMap {
                    if (it.isSuccess) {
                        api.bindDouyinWithKey(token)
                    } else Observable.just(it)
                }
                .flatMap {
                    if (it.isSuccess) {
                        api.getUserDetail()
                    } else Observable.just(UserDetail(it))
                }.compose(RxUtils.observableToMain())

    }

    fun getUserDetail():Observable<UserDetail>{
        return ApiClient.apiService.getUserDetail().compose(RxUtils.observableToMain())
    }
}
