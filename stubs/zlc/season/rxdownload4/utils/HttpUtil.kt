// Stand-in for RxDownload4 (zlc.season:rxdownload4, not served by the registry): its HTTP
// helpers. The content length is read from the response's Content-Length header; -1 when the
// header is missing or the body is chunked.
package zlc.season.rxdownload4.utils

import retrofit2.Response

fun Response<*>.contentLength(): Long {
    if (headers()["Transfer-Encoding"].equals("chunked", ignoreCase = true)) return -1L
    return headers()["Content-Length"]?.toLongOrNull() ?: -1L
}
