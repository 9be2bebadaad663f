package com.teldalix.app.android.presenter

import app.api.LoginRepository
import app.callback.AccountView
import app.callback.LoginListener
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.LoginEntity

/**
 * Login screen presenter: onLinkOpen requests the SMS code for a mobile, onAccountInfo logs in with
 * mobile, code and device id. On error the view gets a default-constructed (failed) entity.
 */
class LoginPresenterImpl(mView: LoginListener) : BasePresenter<LoginListener, LoginRepository>(mView), AccountView {
    override fun onLinkOpen(source: String) {
        disposables.add(model.sendSmsCode(source).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onBaseLogin(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onBaseLogin(entity)
            }
        })
    }

    override fun onAccountInfo(name: String, avatar: String, mobile: String) {
        // Called as (phone, code, deviceId).
        disposables.add(model.login(name, avatar, mobile).subscribe(
                { loginEntity: LoginEntity ->
                    view?.onLoginSuccess(loginEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = LoginEntity()
                it.onLoginSuccess(entity)
            }
        })
    }

    override fun createModel(): LoginRepository {
        return LoginRepository()
    }
}
