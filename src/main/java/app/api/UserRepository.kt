/*
 * Groups user verification calls: card lookup, identity and bank checks, signature retrieval and
 * image upload. Most methods forward to the API service. queryCardInfo and uploadImage instead do
 * blocking HTTP work inside a map step. That step runs on io because the shared transformer's
 * subscribeOn covers the chain, and any exception thrown there arrives as onError on the main
 * thread.
 */
package app.api

import app.network.ApiClient
import app.network.ServerConfig
import app.network.ObservableToMainTransformer
import com.teldalix.app.android.util.UiUtils
import base.BaseApi
import com.teldalix.app.android.entity.BaseEntity
import com.teldalix.app.android.entity.SignatureEntity
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class UserRepository : BaseApi {

    /**
     * 查询支付宝的卡信息
     */
    fun queryCardInfo(card: String): Observable<JSONObject> {
        // The card number is placed into the query string as given, without encoding.
        val url =
            ServerConfig.outsideUrl("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=${card}&cardBinCheck=true")
        return Observable.just(url)
            .map {
                // The whole body is read as text in the platform default charset, and the stream
                // is closed before parsing, also when the read fails.
                val text = URL(url).openConnection().getInputStream().use {
                    BufferedReader(InputStreamReader(it)).readText()
                }
                // A body that is not a JSON object makes the constructor throw, which becomes
                // onError.
                JSONObject(text)
            }
            .compose(ObservableToMainTransformer.instance())
    }

    fun getUserByMobile(mobile: String): Observable<BaseEntity> {
        return ApiClient.apiService.requestLoginCode(mobile)
            .compose(ObservableToMainTransformer.instance())
    }

    fun verifyUser(map: Map<String, String>): Observable<BaseEntity> {
        return ApiClient.apiService.verifyIdcard(map)
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 绑卡操作
     */
    fun bindCard(map: Map<String, String>): Observable<BaseEntity> {
        return ApiClient.apiService.verifyBank(map)
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 获取签名
     */
    fun getSignature(): Observable<SignatureEntity> {
        return ApiClient.apiService.getIdcardSignature()
            .compose(ObservableToMainTransformer.instance())
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: File, filename: String?, url: String, params: Map<String, String>): Observable<String?> {
        return Observable.just(url)
            .map {
                val contentType = "image/jpeg".toMediaType()

                val fileBody = file.asRequestBody(contentType)

                // Form fields from params are added in map iteration order, followed by the part
                // named file, and a null filename is passed on as given.
                val multiPart = MultipartBody.Builder().apply {
                    setType(MultipartBody.FORM)
                    for ((key, value) in params) {
                        addFormDataPart(key, value)
                    }
                    addFormDataPart("file", filename, fileBody)
                }.build()

                val request = Request.Builder().apply {
                    url(url)
                    method("POST", multiPart)
                }.build()

                // A fresh OkHttpClient runs the request synchronously, and the log line reads the
                // body once, so it cannot be read again afterwards.
                val response = OkHttpClient().newCall(request).execute()
                UiUtils.log("uploadImage ${response.body?.string()}")
                // A 200 reply returns the params "key" value, and any other status gives an empty
                // string. If that entry is missing, the mapper returns null, which RxJava 2
                // reports as an error instead of an item.
                if (!response.isSuccessful || response.code != 200)
                    ""
                else
                    params["key"]
            }
            .compose(ObservableToMainTransformer.instance())
    }
}
