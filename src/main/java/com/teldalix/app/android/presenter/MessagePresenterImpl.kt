package com.teldalix.app.android.presenter

import app.api.MessageApi
import app.callback.MessageListener
import app.callback.PageView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.MessageListEntity

/**
 * Loads one page of the user's messages; a failed request reaches the view as an empty,
 * unsuccessful entity.
 */
class MessagePresenterImpl(mView: MessageListener) : BasePresenter<MessageListener, MessageApi>(mView), PageView {
    override fun onPageChanged(type: Int, position: Int) {
        // type is the page number and position the page size
        disposables.add(model.getMessageList(type, position).subscribe(
                { entity -> view?.onMessageList(entity) }
        ) { view?.onMessageList(MessageListEntity()) })
    }

    override fun createModel(): MessageApi {
        return MessageApi()
    }
}
