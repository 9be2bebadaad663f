/*
 * Fetches a BaseEntity through the API service's getSecret call, subscribed on the io scheduler
 * and delivered on the main thread.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import com.teldalix.app.android.entity.BaseEntity
import io.reactivex.Observable

open class BaseEntityRepository : UserApi() {

    fun fetchBaseEntity(): Observable<BaseEntity> {
        return ApiClient.apiService.getSecret()
            .compose(ObservableToMainTransformer.instance())
    }
}
