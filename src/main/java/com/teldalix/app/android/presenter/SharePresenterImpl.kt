package com.teldalix.app.android.presenter

import app.api.ShareApi
import app.callback.PayView
import app.callback.ShareListener
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.ShareInfo

class SharePresenterImpl(mView: ShareListener) : BasePresenter<ShareListener, ShareApi>(mView), PayView{

    override fun createModel(): ShareApi {
        return ShareApi()
    }

    override fun onPayResult(userId: String, itemId: String) {
        // A failed lookup still calls onShareInfo, with a default ShareInfo. Nothing is called
        // when view is null.
        disposables.add(model
                .getShareInfo(userId, itemId)
                .subscribe({ data ->
                    val listener = view
                    listener?.onShareInfo(data)}, { e ->
                    val listener = view
                    listener?.onShareInfo(ShareInfo()) }))
    }
}
