/*
 * Implements the UploadView calls over a UserRepository and reports each result to a
 * SignatureListener, skipping the callback while view is null. Every request is added to
 * disposables and answers through one callback. On failure most methods pass a default-constructed
 * entity, onLoad drops errors through SilentErrorHandler, and upload passes an empty string.
 */
package com.teldalix.app.android.presenter

import app.api.UserRepository
import app.callback.SignatureListener
import app.callback.UploadView
import com.teldalix.app.android.basic.BasePresenter
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import io.reactivex.functions.Consumer
import java.io.File
import org.json.JSONObject

class AuthPresenterImpl(mView: SignatureListener) : BasePresenter<SignatureListener, UserRepository>(mView),
    UploadView {
    override fun createModel(): UserRepository {
        return UserRepository()
    }

    override fun showToast(phone: String) {
        disposables.add(model.getUserByMobile(phone).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onBaseResult(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.onBaseResult(BaseEntity())
        })
    }

    /**
     * The path and type arguments are not sent with the request; the lambdas hold them and pass
     * them back to onSignature unchanged alongside the signature.
     */
    override fun showMessage(type: Int, path: String) {
        disposables.add(model.getSignature().subscribe(
                { signatureEntity: SignatureEntity ->
                    view?.onSignature(path, type, signatureEntity)
                }
        ) { throwable: Throwable ->
            view?.onSignature(path, type, SignatureEntity())
        })
    }

    override fun onSubmit(map: Map<String, String>) {
        disposables.add(model.verifyUser(map).subscribe(
                { baseEntity: BaseEntity -> view?.onCheck(baseEntity) }
        ) { throwable: Throwable -> view?.onCheck(BaseEntity()) })
    }

    /**
     * Shares onCheck with onSubmit, so the callback alone does not show whether verifyUser or
     * bindCard answered.
     */
    override fun onSubmitSuccess(map: Map<String, String>) {
        disposables.add(model.bindCard(map).subscribe(
                { baseEntity: BaseEntity ->
                    view?.onCheck(baseEntity)
                }
        ) { throwable: Throwable ->
            view?.onCheck(BaseEntity())
        })
    }

    /**
     * The only error consumer is SilentErrorHandler, so a failed card query produces no
     * onJsonResult call at all.
     */
    override fun onLoad(card: String) {
        disposables.add(model.queryCardInfo(card).subscribe(
                { jsonObject: JSONObject ->
                    view?.onJsonResult(jsonObject)
                }, SilentErrorHandler.instance
        ))
    }

    /**
     * The upload name is taken from image.name. A null result string and any failure both reach
     * onImageUploaded as "", and id is passed back so separate uploads can be told apart.
     */
    override fun upload(id: Int, image: File, url: String, params: Map<String, String>) {
        disposables.add(model.uploadImage(image, image.name, url, params).subscribe(
                { s: String? ->
                    view?.onImageUploaded(id, s ?: "")
                }
        ) { throwable: Throwable ->
            throwable.printStackTrace()
            view?.onImageUploaded(id, "")
        })
    }

    /**
     * The private constructor plus the companion instance leaves a single shared instance of each
     * of these handlers, and accept ignores its argument.
     */
    private class SilentEntityHandler private constructor() : Consumer<BaseEntity> {
        override fun accept(baseEntity: BaseEntity) {
            // no-op
        }

        companion object {
            val instance = SilentEntityHandler()
        }
    }

    private class SilentErrorHandler private constructor() : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // no-op
        }

        companion object {
            val instance = SilentErrorHandler()
        }
    }

    private class SilentThrowableHandler private constructor() : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // no-op
        }

        companion object {
            val instance = SilentThrowableHandler()
        }
    }
}
