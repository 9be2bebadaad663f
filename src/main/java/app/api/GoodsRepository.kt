/*
 * Lists marked goods and removes them through the API service. removeGoods forwards the ids string
 * unchanged, with no splitting or checking here, and both results arrive on the main thread.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.GoodsList
import io.reactivex.Observable

class GoodsRepository : BaseApi {
    /**
     * 获取商品列表
     */
    fun getGoodsList(): Observable<GoodsList> {
        return ApiClient.apiService.getMarkItems()
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 去除商品
     */
    fun removeGoods(ids: String): Observable<BaseEntity> {
        return ApiClient.apiService.deleteMark(ids)
            .compose(ObservableToMainTransformer.instance())
    }
}
