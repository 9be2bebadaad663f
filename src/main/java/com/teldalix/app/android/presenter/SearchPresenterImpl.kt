/*
 * Loads goods lists through SearchApi, either as a plain paged listing or as a keyword search with
 * owner and filters, and hands each result to the view cast as SearchFragment. Both requests add
 * their subscription to disposables. On error they pass an empty GoodsList instead, so the
 * fragment gets a reply whether the call succeeds or fails.
 */
package com.teldalix.app.android.presenter

import app.account.ui.SearchFragment
import app.api.SearchApi
import app.callback.ActivityListener
import app.callback.ProgressView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.GoodsList

class SearchPresenterImpl(mView: ActivityListener) : BasePresenter<ActivityListener, SearchApi>(mView), ProgressView {
    override fun createModel(): SearchApi {
        return SearchApi()
    }

    override fun onProgressUpdate(page: Int, pageSize: Int, sortType: Int) {
        // The false flag marks this result as the plain listing, while onPublish passes true for
        // keyword results.
        disposables.add(model.getGoodsList(page, pageSize, sortType)
                .subscribe({ data ->
                    val searchFragment = view as SearchFragment?
                    searchFragment?.handleResult(data, false)
                }, { e ->
                    val searchFragment = view as SearchFragment?
                    searchFragment?.handleResult(GoodsList(), false)
                }))
    }

    override fun onPublish(key: String, page: Int, pageSize: Int, sortType: Int, owner: String?, filters: Map<String, String>) {
        disposables.add(model.search(key, page, pageSize, sortType, owner, filters)
                .subscribe({ data ->
                    val searchFragment = view as SearchFragment?
                    searchFragment?.handleResult(data, true)
                }, { e ->
                    val searchFragment = view as SearchFragment?
                    searchFragment?.handleResult(GoodsList(), true)
                }))
    }

}
