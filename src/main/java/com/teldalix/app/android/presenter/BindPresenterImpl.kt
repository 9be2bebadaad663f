/*
 * Implements DialogView.showDialog by sending a link to KuaishouRepository.bindKuaishou and
 * passing the emitted user and login flag to UserListener.onUserUpdated; a failure reports a
 * default UserDetail with false.
 */
package com.teldalix.app.android.presenter

import app.api.KuaishouRepository
import app.callback.DialogView
import app.callback.UserListener
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.UserDetail

class BindPresenterImpl(mView: UserListener) : BasePresenter<UserListener, KuaishouRepository>(mView), DialogView {
    override fun showDialog(link: String) {
        disposables.add(model.bindKuaishou(link).subscribe(
                { objects ->
                    view?.let {
                        // Expects the emitted array to hold a UserDetail at index 0 and a Boolean
                        // at index 1; any other contents fail these casts.
                        val user = objects[0] as UserDetail
                        val login = objects[1] as Boolean
                        it.onUserUpdated(user, login)
                    }
                }
        ) { throwable: Throwable ->
            view?.let {
                val userDetail = UserDetail()
                it.onUserUpdated(userDetail, false)
            }
        })
    }

    override fun createModel(): KuaishouRepository {
        return KuaishouRepository()
    }
}
