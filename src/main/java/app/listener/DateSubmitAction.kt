/*
 * Hands a picked date string to a web bridge callback as a JSON object under the key "date". An
 * empty string sends nothing, so the callback gets neither success nor failure.
 */
package app.listener

import com.teldalix.app.android.view.webview.WVJBWebViewClient
import org.json.JSONObject

class DateSubmitAction(
    private val callback: WVJBWebViewClient.ResponseCallback
) : (String) -> Unit {

    override fun invoke(selectedDate: String) {
        if (selectedDate.isNotEmpty()) {
            val result = JSONObject()
            result.put("date", selectedDate)
            callback.onSuccess(result)
        }
    }
}
