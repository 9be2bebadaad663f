package com.teldalix.app.android.presenter

import app.api.ProfitApi
import app.callback.SessionListener
import app.callback.TrackView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BankStatus
import com.teldalix.app.android.entity.ProfitEntity
import com.teldalix.app.android.entity.UserDetail

/**
 * The earnings tab: the user's accounts first, then the figures for the chosen account. A failed
 * request reaches the view as a default entity (not successful), like the other presenters.
 */
class ProfitPresenterImpl(mView: SessionListener) : BasePresenter<SessionListener, ProfitApi>(mView), TrackView {

    override fun createModel(): ProfitApi {
        return ProfitApi()
    }

    /** Loads the user's Taobao accounts and promotion positions; the view then asks for figures. */
    override fun onLoading() {
        disposables.add(model.getUserDetail().subscribe(
            { view?.showAccounts(it) },
            { view?.showAccounts(UserDetail()) }))
    }

    /** Figures of one account: page is the Taobao nick, result the position id, source 1 for all. */
    override fun onTrack(page: String, result: Long, source: Int) {
        disposables.add(model.getProfit(page, result, source).subscribe(
            { view?.showProfit(it) },
            { view?.showProfit(ProfitEntity()) }))
    }

    /** One month's bill: page is the month "yyyyMM", the rest as in [onTrack]. */
    override fun onRecord(page: String, sourcePage: String, result: Long, source: Int) {
        disposables.add(model.getProfitByMonth(page, sourcePage, result, source).subscribe(
            { view?.showMonthProfit(it, page) },
            { view?.showMonthProfit(ProfitEntity(), page) }))
    }

    /** Drops the requests still running. */
    override fun onReset() {
        disposables.clear()
    }

    /** Pull to refresh: the accounts and then the figures again. */
    fun onStart() {
        onLoading()
    }

    /** Retry after a failed load. */
    fun reloadData() {
        onLoading()
    }

    /** Withdraw: where the user stands with the bank card decides the next screen. */
    fun loadData() {
        disposables.add(model.getBankStatus().subscribe(
            { view?.handleBankStatus(it) },
            { view?.handleBankStatus(BankStatus()) }))
    }
}
