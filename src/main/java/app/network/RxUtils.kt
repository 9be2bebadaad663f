package app.network

import io.reactivex.ObservableTransformer

object RxUtils {
    /**
     * Subscribes on an io thread and delivers on the main thread.
     */
    fun <T> observableToMain(): ObservableTransformer<T, T> = ObservableToMainTransformer.instance()
}
