package app.listener

import m.v.w
import org.json.JSONObject

class ResponseFetcher(
    private val request: r.a0.a,
    private val header: JSONObject
) : n.a.s.f<String, JSONObject> {

    override fun apply(type: String): JSONObject {
        val call = r.z().a(request.a()) as r.h0.f.e
        val response = call.b()
        // A null g_3 yields an empty body string, never a null one.
        val bodyString = response.g_3?.m() ?: ""

        val result = JSONObject()
        result.put("body", bodyString)
        result.put("stateCode", response.d_4)
        // The header key echoes the header passed in, while url is read from the response.
        result.put("header", header)
        val responseHeader = response.a_4
        val url = responseHeader.b
        result.put("url", url)
        w.a("response ${response.d_4} ${response.i()} ${responseHeader.b} ${responseHeader.d_4}", null, 2)
        return result
    }
}
