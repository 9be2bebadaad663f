package app.verify

import java.io.File

import zlc.season.rxdownload4.utils.contentLength

import okhttp3.ResponseBody

import retrofit2.Response

object FileVerifier : Verifier {
    /** Whether the length of [file] equals the content length of [response]. */
    fun matchesContentLength(file: File, response: Response<ResponseBody>) = file.length().compareTo(response.contentLength()) == 0
}
