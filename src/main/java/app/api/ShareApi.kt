/*
 * Requests share info for a user and item pair, passing both ids to getShareInfo and composing the
 * result with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.ShareInfo
import io.reactivex.Observable

open class ShareApi : BaseApi {

    fun getShareInfo(userId: String, itemId: String): Observable<ShareInfo> {
        return ApiClient.apiService.getShareInfo(userId, itemId).compose(RxUtils.observableToMain())
    }
}
