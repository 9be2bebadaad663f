package com.teldalix.app.android.presenter

import app.api.InviterApi
import app.callback.InviteListener
import app.callback.RegPresenter
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.InviterEntity

/**
 * Registration presenter: getInviter looks up the inviter of an invite code, setInviter binds the
 * inviter id. On error the view gets a default-constructed (failed) entity.
 */
class RegPresenterImpl(mView: InviteListener) : BasePresenter<InviteListener, InviterApi>(mView), RegPresenter {
    override fun setInviter(inviterId: String) {
        disposables.add(model.setInviter(inviterId).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onInviteResult(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = BaseEntity()
                it.onInviteResult(entity)
            }
        })
    }

    override fun getInviter(content: String) {
        disposables.add(model.getInviter(content).subscribe(
                { inviterEntity: InviterEntity ->
                    view?.onInviter(inviterEntity, content)
                }
        ) { throwable: Throwable ->
            view?.let {
                val entity = InviterEntity()
                it.onInviter(entity, content)
            }
        })
    }

    override fun createModel(): InviterApi {
        return InviterApi()
    }
}
