/*
 * Provides two inviter calls, one resolving an inviter from a code and one sending an inviter id
 * to inviteUser, each composed with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.InviterEntity
import io.reactivex.Observable

class InviterApi : BaseApi {

    fun getInviter(code: String): Observable<InviterEntity> {
        return ApiClient.apiService.getInviterByCode(code).compose(RxUtils.observableToMain())
    }

    /**
     * Only the id string is sent, and the result is a plain BaseEntity.
     */
    fun setInviter(inviterId: String): Observable<BaseEntity> {
        return ApiClient.apiService.inviteUser(inviterId).compose(RxUtils.observableToMain())
    }
}
