/*
 * Presenter with no requests of its own; it only supplies a PlaceholderRepository, typed as
 * BaseApi, as the model for BasePresenter.
 */
package com.teldalix.app.android.presenter

import app.api.PlaceholderRepository
import base.BaseApi
import app.callback.BaseListener
import app.callback.Presenter
import com.teldalix.app.android.basic.BasePresenter

class EmptyPresenterImpl(mView: BaseListener) : BasePresenter<BaseListener, BaseApi>(mView), Presenter {
    override fun createModel(): BaseApi {
        return PlaceholderRepository()
    }
}
