/*
 * Wraps three service calls (promoted goods by index, the user detail and the analysis result),
 * each returned as an Observable composed with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.AnalysisResult
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail
import io.reactivex.Observable

open class AnalysisApi : BaseApi {

    /**
     * The index goes straight to getSuggestPromotions, with no range check here.
     */
    fun getIndexGoods(index: Int): Observable<IndexGoodsList> {
        return ApiClient.apiService.getSuggestPromotions(index).compose(RxUtils.observableToMain())
    }

    fun getUserDetail(): Observable<UserDetail> {
        return ApiClient.apiService.getUserDetail().compose(RxUtils.observableToMain())
    }

    fun getAnalysis(): Observable<AnalysisResult> {
        return ApiClient.apiService.getAnalysis().compose(RxUtils.observableToMain())
    }
}
