/*
 * RxJava error consumer that passes a throwable's message, which may be null, to the bridge
 * callback's onFailure.
 */
package app.listener

import com.teldalix.app.android.view.webview.WVJBWebViewClient

/**
 * 用于 Consumer 消费者的辅助类 -- 通知回调处理函数发生了错误消息
 */
class ErrorMessageConsumer<T : Throwable>(
    private val callback: WVJBWebViewClient.ResponseCallback
) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        callback.onFailure(t.message)
    }
}
