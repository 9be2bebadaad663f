package com.teldalix.app.android.presenter

import app.api.AnalysisApi
import app.callback.HomeDataListener
import app.callback.SplashView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.AnalysisResult
import com.teldalix.app.android.entity.IndexGoodsList
import com.teldalix.app.android.entity.UserDetail

/**
 * The seller analysis: onBegin loads the account detail, onFinish the analysis and onProgress(n)
 * the recommended goods (n = 1 asks for another batch). A failure reaches the view as an empty,
 * unsuccessful entity.
 */
class RecommendPresenterImpl(mView: HomeDataListener) : BasePresenter<HomeDataListener, AnalysisApi>(mView), SplashView {

    override fun createModel(): AnalysisApi {
        return AnalysisApi()
    }

    override fun onBegin() {
        disposables.add(model.getUserDetail().subscribe(
                { data -> view?.onUserDetail(data) },
                { view?.onUserDetail(UserDetail()) }))
    }

    override fun onProgress(progress: Int) {
        disposables.add(model.getIndexGoods(progress).subscribe(
                { data -> view?.onIndexGoods(data) },
                { view?.onIndexGoods(IndexGoodsList()) }))
    }

    override fun onFinish() {
        disposables.add(model.getAnalysis().subscribe(
                { data -> view?.onAnalysis(data) },
                { view?.onAnalysis(AnalysisResult()) }))
    }
}
