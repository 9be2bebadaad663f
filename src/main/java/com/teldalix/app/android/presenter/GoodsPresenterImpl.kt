/*
 * Runs a goods search through GoodsSearchRepository with paging, filter and query values and hands
 * the resulting GoodsList to MarkListener.onGoodsLoaded.
 */
package com.teldalix.app.android.presenter

import app.api.GoodsSearchRepository
import app.callback.MarkListener
import app.callback.SubmitView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.GoodsList

class GoodsPresenterImpl(mView: MarkListener) : BasePresenter<MarkListener, GoodsSearchRepository>(mView), SubmitView {
    override fun createModel(): GoodsSearchRepository {
        return GoodsSearchRepository()
    }

    override fun onSubmitted(state: Int, i: Int, pageSize: Int, model: Int, module: String?, filterMap: MutableMap<String, String>, query: String) {
        // The parameter named model shadows the model property, so this.model is needed to reach
        // the repository; all seven arguments are forwarded in order.
        disposables.add(this.model.searchGoods(state, i, pageSize, model, module, filterMap, query).subscribe(
                { goodsList: GoodsList ->
                    view?.let {
                        it.onGoodsLoaded(goodsList)
                    }
                }
        ) { throwable: Throwable ->
            view?.let {
                // Errors deliver an empty GoodsList.
                val goodsList = GoodsList()
                it.onGoodsLoaded(goodsList)
            }
        })
    }
}
