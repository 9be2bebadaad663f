/*
 * RxJava mapping function that ignores its input string and runs the prepared OkHttp request
 * synchronously. It packs the body, the status code, the given header object and the request URL
 * into one JSON object.
 */
package app.listener

import m.v.AppUtils
import org.json.JSONObject

class ResponseFetcher(
    private val request: okhttp3.Request.Builder,
    private val header: JSONObject
) : io.reactivex.functions.Function<String, JSONObject> {

    override fun apply(type: String): JSONObject {
        // A new client is built for every call, and execute blocks the calling thread until the
        // response arrives.
        val call = okhttp3.OkHttpClient().newCall(request.build())
        val response = call.execute()
        // A null body yields an empty body string, never a null one.
        val bodyString = response.body?.string() ?: ""

        val result = JSONObject()
        result.put("body", bodyString)
        result.put("stateCode", response.code)
        result.put("header", header)
        // response.request is the request that produced this response, so after redirects its URL
        // can differ from the one first built.
        val responseHeader = response.request
        val url = responseHeader.url
        result.put("url", url)
        AppUtils.logVerbose("response ${response.code} ${response.isSuccessful} ${responseHeader.url} ${responseHeader.method}")
        return result
    }
}
