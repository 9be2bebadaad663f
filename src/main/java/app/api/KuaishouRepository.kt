/*
 * Binds an account link, then reports the outcome together with user details as a two-element
 * array.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import base.BaseApi
import com.teldalix.app.android.entity.UserDetail
import io.reactivex.Observable

open class KuaishouRepository : BaseApi {
    /**
     * 绑定快手
     */
    fun bindKuaishou(link: String): Observable<Array<Any>> {
        val api = ApiClient.apiService

        return api.bindKuaishou(link)
            .flatMap({
                if (it.isSuccess) {
                    api
                        .getUserDetail()
                        .flatMap(BindResultMapper(it), false, Int.MAX_VALUE)
                } else {
                    Observable.just(arrayOf<Any>(UserDetail(it), false))
                }
            }, false, Int.MAX_VALUE)
            .compose(ObservableToMainTransformer.instance())
    }
}
