/*
 * Loads a goods list and removes goods by an id string through GoodsRepository, reporting to a
 * GoodsListener. Each failure goes through the same callback as success, with an empty GoodsList
 * or a false result.
 */
package com.teldalix.app.android.presenter

import app.api.GoodsRepository
import app.callback.GoodsListener
import app.callback.RefreshView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.GoodsList

class CollectPresenterImpl(mView: GoodsListener) : BasePresenter<GoodsListener, GoodsRepository>(mView), RefreshView {
    override fun onRefresh() {
        disposables.add(model.getGoodsList().subscribe(
                { goodsList: GoodsList ->
                    view?.onGoodsList(goodsList)
                }
        ) { throwable: Throwable ->
            view?.let {
                val goodsList = GoodsList()
                it.onGoodsList(goodsList)
            }
        })
    }

    override fun showNotice(ids: String) {
        // The ids string is passed back to onSaveResult unchanged on both paths. On success the
        // flag and message come from the response; on failure they are false and a fixed message.
        disposables.add(model.removeGoods(ids).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onSaveResult(baseEntity.isSuccess, ids, baseEntity.message)
                }
        ) { throwable: Throwable ->
            view?.onSaveResult(false, ids, "网络请求失败")
        })
    }

    override fun createModel(): GoodsRepository {
        return GoodsRepository()
    }
}
