/*
 * RxJava consumer that hands each emitted item to the bridge callback's onSuccess as a JSONObject.
 */
package app.listener

import com.teldalix.app.android.view.webview.WVJBWebViewClient
import org.json.JSONObject

/**
 * 用于 Consumer 消费者的辅助类 -- 将 JSON 结果交给回调处理函数
 */
class JsonResultConsumer<T : Any>(
    private val callback: WVJBWebViewClient.ResponseCallback
) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        // The cast throws ClassCastException for any item that is not a JSONObject.
        val json = t as JSONObject
        callback.onSuccess(json)
    }
}
