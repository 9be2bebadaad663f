/*
 * Implements the LoginView calls by starting one BaseEntityRepository request each and passing the
 * result to the matching HomeListener callback: onStop fetches a base entity for handleUnbind,
 * showError logs in with a token and code for onBind, and onStart loads user details for
 * handleBindResult. Every subscription is added to disposables. Each failure path builds a
 * default-constructed entity and calls the same callback as the success path, and callbacks are
 * skipped while view is null.
 */
package com.teldalix.app.android.presenter

import app.api.BaseEntityRepository
import app.callback.HomeListener
import app.callback.LoginView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.UserDetail

class AccountPresenterImpl(mView: HomeListener) : BasePresenter<HomeListener, BaseEntityRepository>(mView), LoginView {
    override fun onStop() {
        disposables.add(model.fetchBaseEntity().subscribe(
                { baseEntity: BaseEntity ->
                    view?.let {
                        it.handleUnbind(baseEntity)
                    }
                }
        ) { throwable: Throwable ->
            view?.let {
                val baseEntity = BaseEntity()
                it.handleUnbind(baseEntity)
            }
        })
    }

    override fun showError(token: String, code: String) {
        disposables.add(model.loginDouyin(token, code).subscribe(
                { userDetail: UserDetail ->
                    view?.let {
                        // The second and third arguments are fixed here, an empty string and
                        // "douyin", on success and failure alike.
                        it.onBind(userDetail, "", "douyin")
                    }
                }
        ) { throwable: Throwable ->
            view?.let {
                val userDetail = UserDetail()
                it.onBind(userDetail, "", "douyin")
            }
        })
    }

    override fun onStart() {
        disposables.add(model.getUserDetail().subscribe(
                { userDetail: UserDetail ->
                    view?.let {
                        it.handleBindResult(userDetail)
                    }
                }
        ) { throwable: Throwable ->
            view?.let {
                val userDetail = UserDetail()
                it.handleBindResult(userDetail)
            }
        })
    }

    override fun createModel(): BaseEntityRepository {
        return BaseEntityRepository()
    }
}
