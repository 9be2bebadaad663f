/*
 * Presenter for SelectFragment that loads banners, ads, categories and goods by category through
 * GoodsApi. Each of the four overridden callbacks starts one request and keeps its subscription in
 * disposables. It routes the result to the matching loaded method on the fragment, and on error it
 * substitutes an empty entity so the fragment still hears back. The view must be a SelectFragment
 * or null for the cast in each callback.
 */
package com.teldalix.app.android.presenter

import app.account.ui.SelectFragment
import app.api.GoodsApi
import app.callback.CartListener
import app.callback.PlayerView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.AdList
import com.teldalix.app.android.entity.BannerList
import com.teldalix.app.android.entity.CategorySet
import com.teldalix.app.android.entity.GoodsList

class SelectPresenterImpl(mView: CartListener) : BasePresenter<CartListener, GoodsApi>(mView), PlayerView {

    override fun createModel(): GoodsApi {
        return GoodsApi()
    }

    /**
     * Despite the callback name, this only requests banners, and an error delivers an empty
     * BannerList.
     */
    override fun onPause() {
        disposables.add(model.getBanners()
                .subscribe({ data ->
                    val fragment = view as SelectFragment?
                    fragment?.onBannersLoaded(data) }, { e ->
                    val fragment = view as SelectFragment?
                    fragment?.onBannersLoaded(BannerList()) }))
    }

    /**
     * Requests ads, and a failure hands the fragment an empty AdList.
     */
    override fun onResume() {
        disposables.add(model.getAds()
                .subscribe({ data ->
                    val fragment = view as SelectFragment?
                    fragment?.onAdsLoaded(data) }, { e ->
                    val fragment = view as SelectFragment?
                    fragment?.onAdsLoaded(AdList()) }))
    }

    /**
     * Requests categories, and a failure gives an empty CategorySet.
     */
    override fun onClose() {
        disposables.add(model.getCategories()
                .subscribe({ data ->
                    val fragment = view as SelectFragment?
                    fragment?.onCategoriesLoaded(data) }, { e ->
                    val fragment = view as SelectFragment?
                    fragment?.onCategoriesLoaded(CategorySet()) }))
    }

    /**
     * Fetches one page of goods for a category value, narrowed by conditions, and errors yield an
     * empty GoodsList.
     */
    override fun onDownload(categoryValue: String, page: Int, pageSize: Int, sortType: Int, conditions: Map<String, String>) {
        disposables.add(model
                .getGoodsByCategory(categoryValue, page, pageSize, sortType, conditions)
                .subscribe({ data ->
                    val fragment = view as SelectFragment?
                    fragment?.onGoodsLoaded(data) }, { e ->
                    val fragment = view as SelectFragment?
                    fragment?.onGoodsLoaded(GoodsList()) }))
    }

}
