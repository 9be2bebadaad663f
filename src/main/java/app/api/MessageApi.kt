/*
 * Fetches one page of messages, forwarding page and pageSize to getAllMessages unchanged and
 * composing the result with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.MessageListEntity
import io.reactivex.Observable

class MessageApi : BaseApi {

    fun getMessageList(page: Int, pageSize: Int): Observable<MessageListEntity> {
        return ApiClient.apiService.getAllMessages(page, pageSize).compose(RxUtils.observableToMain())
    }
}
