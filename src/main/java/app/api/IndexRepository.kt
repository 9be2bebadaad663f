/*
 * Fetches banners, paged articles, home info and paged suggested goods from the API service. Each
 * method only forwards its arguments and composes the shared transformer, so requests subscribe on
 * io and results arrive on the main thread. The four calls do not depend on each other and can run
 * in any order.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import com.teldalix.app.android.entity.ArticleList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.IndexEntity
import com.teldalix.app.android.entity.IndexGoodsList
import io.reactivex.Observable

class IndexRepository : UserApi() {
    /**
     * 获取banner条目
     */
    fun getBanners(): Observable<BannerList> {
        return ApiClient.apiService.getHomeBanners()
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 获取文章列表
     */
    fun getArticles(startPage: Int, pageSize: Int): Observable<ArticleList> {
        return ApiClient.apiService.getHomeArticles(startPage, pageSize)
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 获取首页信息
     */
    fun getIndex(): Observable<IndexEntity> {
        return ApiClient.apiService.getHomeInfo()
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 获取首页商品列表
     */
    fun getIndexGoods(pageIndex: Int): Observable<IndexGoodsList> {
        return ApiClient.apiService.getSuggestPromotions(pageIndex)
            .compose(ObservableToMainTransformer.instance())
    }
}
