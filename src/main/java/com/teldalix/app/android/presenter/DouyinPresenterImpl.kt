/*
 * Wraps each DouyinRepository call in one subscription and routes the answer to a DouyinListener
 * callback chosen per request, not per result type. Ticket checks and code verification go to
 * onTicketDone, ticket verification to onLoginDone, bind info to onSmsDone, location reports to
 * onBindDone, geocoding to onDouyinJson and account info to onDouyin. Every failure substitutes a
 * freshly built empty object of the success type, so failures reach the same callback as
 * successes. Callbacks are skipped while view is null.
 */
package com.teldalix.app.android.presenter

import app.api.DouyinRepository
import app.callback.DouyinListener
import app.callback.DouyinPresenter
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.DouyinEntity
import org.json.JSONObject

class DouyinPresenterImpl(mView: DouyinListener) : BasePresenter<DouyinListener, DouyinRepository>(mView), DouyinPresenter {
    override fun checkTicket(ticket: String) {
        // checkTicket and verifyCode both report through onTicketDone, so the
        // callback alone does not say which request finished.
        disposables.add(model.checkTicket(ticket).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onTicketDone(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onTicketDone(entity)
            }
        })
    }

    /**
     * Latitude and longitude are passed through as strings without parsing. A failed lookup
     * reaches onDouyinJson as an empty JSONObject, so callers must handle missing keys.
     */
    override fun geocode(latitude: String, longitude: String) {
        disposables.add(model.geocode(latitude, longitude).subscribe(
                { jsonObject: JSONObject ->
                    view?.onDouyinJson(jsonObject)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = JSONObject()
                it.onDouyinJson(entity)
            }
        })
    }

    override fun verifyCode(mobile: String, code: String) {
        disposables.add(model.verifyCode(mobile, code).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onTicketDone(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onTicketDone(entity)
            }
        })
    }

    /**
     * Takes no arguments, and its result goes to onSmsDone, a callback no other method here uses.
     */
    override fun getBindInfo() {
        disposables.add(model.getBindInfo().subscribe(
                { entity: BaseEntity ->
                    view?.onSmsDone(entity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onSmsDone(entity)
            }
        })
    }

    override fun verifyTicket(ticket: String) {
        // This ticket goes to verifyTicket and reports through onLoginDone, whereas
        // checkTicket reports through onTicketDone.
        disposables.add(model.verifyTicket(ticket).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onLoginDone(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onLoginDone(entity)
            }
        })
    }

    /**
     * This is the only request whose result is a DouyinEntity; on failure the view gets a
     * default-constructed DouyinEntity.
     */
    override fun getDouyinInfo(mobile: String) {
        disposables.add(model.getDouyinInfo(mobile).subscribe(
                { douyinEntity: DouyinEntity ->
                    view?.onDouyin(douyinEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = DouyinEntity()
                it.onDouyin(entity)
            }
        })
    }

    /**
     * All five values are forwarded to the repository in the same order, and a failure reports a
     * default BaseEntity to onBindDone.
     */
    override fun reportLocation(latitude: String, longitude: String, province: String, city: String, mobile: String) {
        disposables.add(model.reportLocation(latitude, longitude, province, city, mobile).subscribe(
                { entity: BaseEntity ->
                    view?.onBindDone(entity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onBindDone(entity)
            }
        })
    }

    override fun createModel(): DouyinRepository {
        return DouyinRepository()
    }
}
