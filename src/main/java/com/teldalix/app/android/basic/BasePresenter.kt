package com.teldalix.app.android.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import base.BaseApi
import app.callback.BaseListener
import app.callback.BasePresenter2
import java.lang.ref.WeakReference
import n.a.q.a

abstract class BasePresenter<V : BaseListener, out M : BaseApi>(mView: V) : LifecycleObserver, BasePresenter2 {

    private var disposables: a? = null
    /**
     * Weak so the presenter never keeps a destroyed view alive; view may read null.
     */
    val viewRef = WeakReference<V>(mView)
    private var model: M? = null


    /**
     * After this, getDisposables and getModel build fresh instances on next use.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun destroy() {
        disposables?.a()
        disposables = null
        viewRef.clear()
        model = null
    }


    protected val view: V? get() = viewRef.get()

    protected fun getDisposables(): a = disposables ?: a().also { disposables = it }


    protected abstract fun createModel(): M

    protected fun getModel(): M = model ?: createModel().also { model = it }
}
