/*
 * Supplies one shared transformer that moves subscription to the io scheduler and delivery to the
 * Android main thread.
 */
package app.network

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ObservableToMainTransformer<Upstream, Downstream> : ObservableTransformer<Upstream, Downstream> {
    companion object {
        private val INSTANCE = ObservableToMainTransformer<Any, Any>()

        // 共用同一个无状态实例，按调用处的类型返回
        @Suppress("UNCHECKED_CAST")
        fun <T> instance(): ObservableToMainTransformer<T, T> {
            return INSTANCE as ObservableToMainTransformer<T, T>
        }
    }

    // 在io线程订阅，回到主线程观察
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Upstream>): ObservableSource<Downstream> {
        // subscribeOn applies to the whole chain wherever it sits, so just and map steps before
        // compose also run on io. observeOn moves only later steps and the subscriber to main.
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) as ObservableSource<Downstream>
    }
}
