package com.teldalix.app.android.presenter

import app.api.InviterApi
import app.callback.InviteListener
import app.callback.TextView2
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.InviterEntity

/**
 * Registration presenter: showContent looks up the inviter of an invite code, showTitle binds the
 * inviter id. On error the view gets a default-constructed (failed) entity.
 */
class RegPresenterImpl(mView: InviteListener) : BasePresenter<InviteListener, InviterApi>(mView), TextView2 {
    override fun showTitle(title: String) {
        disposables.add(model.setInviter(title).subscribe(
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

    override fun showContent(content: String) {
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
