/*
 * Exposes one bind-status query, backed by the service's verifyZhima call and composed with
 * RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import io.reactivex.Observable

open class BindingApi : BaseApi {

    fun getBindStatus(): Observable<BaseEntity> {
        return ApiClient.apiService.verifyZhima().compose(RxUtils.observableToMain())
    }
}
