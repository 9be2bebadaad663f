package com.teldalix.app.android.presenter

import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.common.contract.DetectPresenter
import com.teldalix.app.common.contract.DetectView
import com.teldalix.app.common.model.DetectModel

/**
 * Only supplies the model; all other behaviour comes from BasePresenter.
 */
class DetectPresenterImpl(mView: DetectView) : BasePresenter<DetectView, DetectModel>(mView), DetectPresenter {
    override fun createModel(): DetectModel = DetectModel()
}
