/*
 * Groups the goods-browsing calls: paged items in a category, banners, home categories and the
 * activity list, each a service Observable composed with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.AdList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.CategorySet
import com.teldalix.app.android.entity.GoodsList
import io.reactivex.Observable

class GoodsApi : BaseApi {

    /**
     * Every argument, including the conditions map of extra string filters, is handed to
     * getCategoryItems as given, with no paging validation here.
     */
    fun getGoodsByCategory(categoryValue: String, sourceId: Int, pageIndex: Int, pageSize: Int, conditions: Map<String, String>): Observable<GoodsList> {
        return ApiClient.apiService.getCategoryItems(categoryValue, sourceId, pageIndex, pageSize, conditions).compose(RxUtils.observableToMain())
    }

    fun getBanners(): Observable<BannerList> {
        return ApiClient.apiService.getItemBanners().compose(RxUtils.observableToMain())
    }

    fun getCategories(): Observable<CategorySet> {
        return ApiClient.apiService.getHomeCategories().compose(RxUtils.observableToMain())
    }

    fun getAds(): Observable<AdList> {
        return ApiClient.apiService.getActivityList().compose(RxUtils.observableToMain())
    }
}
