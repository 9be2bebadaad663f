package com.teldalix.app.android.presenter

import com.teldalix.app.android.basic.BasePresenter
import app.callback.DetectPresenter
import app.callback.DetectView
import app.api.DetectModel

/**
 * Only supplies the model; all other behaviour comes from BasePresenter.
 */
class DetectPresenterImpl(mView: DetectView) : BasePresenter<DetectView, DetectModel>(mView), DetectPresenter {
    override fun createModel(): DetectModel = DetectModel()
}
