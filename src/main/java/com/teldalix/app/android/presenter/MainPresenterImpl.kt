package com.teldalix.app.android.presenter

import app.api.UserApi
import app.callback.BindListener
import app.callback.PhoneView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.UserDetail
import com.teldalix.app.android.util.UiUtils

/**
 * Sends the push token to the server, binds WeChat with an authorisation code, and reloads the
 * user detail after the JuLiang binding screen returns.
 */
class MainPresenterImpl(mView: BindListener) : BasePresenter<BindListener, UserApi>(mView), PhoneView {
    /** source is the push token; the reply is only logged. */
    override fun showCode(source: String) {
        disposables.add(model.register(source).subscribe(
                { UiUtils.log("push token sent: " + it.isSuccess) }
        ) { UiUtils.log("push token not sent: " + it.message) })
    }

    /** source is the WeChat authorisation code. */
    override fun showPhone(source: String) {
        disposables.add(model.bindWeixin(source).subscribe(
                { objects -> view?.onBind(objects[0] as UserDetail, objects[1] as String, "weixin") }
        ) { view?.onBind(UserDetail(), "", "weixin") })
    }

    override fun onLoadFinish() {
        disposables.add(model.getUserDetail().subscribe(
                { userDetail -> view?.onBind(userDetail, "", "juliang") }
        ) { view?.onBind(UserDetail(), "", "juliang") })
    }

    override fun createModel(): UserApi {
        return UserApi()
    }
}
