/*
 * Asks BindingApi for the bind status when refreshData is called and forwards the returned
 * BaseEntity to the ActionListener's onGoodsResult, keeping the subscription in the inherited
 * disposables.
 */
package com.teldalix.app.android.presenter

import app.api.BindingApi
import app.callback.ActionListener
import app.callback.DataView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity

class ZhimaPresenterImpl(mView: ActionListener) : BasePresenter<ActionListener, BindingApi>(mView), DataView{

    override fun createModel(): BindingApi {
        return BindingApi()
    }

    override fun refreshData() {
        // Errors reach onGoodsResult as a default BaseEntity. No call is made when view is
        // null.
        disposables.add(model
                .getBindStatus()
                .subscribe({ data ->
                    val listener = view
                    // The view is read into a local once, so the null check and the call use the
                    // same reference.
                    listener?.onGoodsResult(data)}, { e ->
                    val listener = view
                    listener?.onGoodsResult(BaseEntity()) }))
    }
}
