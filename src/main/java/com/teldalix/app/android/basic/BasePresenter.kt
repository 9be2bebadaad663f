/*
 * Holds the view through a weak reference and creates the CompositeDisposable and the model on
 * first use. Because it is a lifecycle observer, on ON_DESTROY it disposes the subscriptions,
 * clears the view and drops the model.
 */
package com.teldalix.app.android.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import base.BaseApi
import app.callback.BaseListener
import app.callback.Presenter
import java.lang.ref.WeakReference
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : BaseListener, out M : BaseApi>(mView: V) : LifecycleObserver, Presenter {

    private var disposableBag: CompositeDisposable? = null
    /**
     * A weak reference, so the presenter does not keep a closed view in memory; view returns null
     * once it is cleared or collected.
     */
    val viewRef = WeakReference<V>(mView)
    private var modelInstance: M? = null


    /**
     * After this, disposables and model build fresh instances on next use.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun destroy() {
        disposableBag?.dispose()
        disposableBag = null
        viewRef.clear()
        modelInstance = null
    }


    protected val view: V? get() = viewRef.get()

    /**
     * A new bag is made after destroy, so subscriptions added later are disposed only by a later
     * destroy.
     */
    protected val disposables: CompositeDisposable get() = disposableBag ?: CompositeDisposable().also { disposableBag = it }


    protected abstract fun createModel(): M

    /**
     * createModel runs on first access and again only after destroy has reset the cached instance.
     */
    protected val model: M get() = modelInstance ?: createModel().also { modelInstance = it }
}
