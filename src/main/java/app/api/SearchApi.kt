/*
 * Builds search requests, fetches hot words and similar goods from the app service, and reads
 * keyword suggestions from an external URL passed through ServerConfig.outsideUrl. Every method
 * returns an Observable composed with RxUtils.observableToMain().
 */
package app.api

import app.network.ApiClient
import app.network.ServerConfig
import app.network.RxUtils
import base.BaseApi
import com.teldalix.app.android.entity.GoodsList
import com.teldalix.app.android.entity.HotWordsList
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

open class SearchApi : BaseApi {

    fun search(query: String, sourceId: Int, pageIndex: Int, pageSize: Int, orderBy: String?, filterMap: Map<String, String>): Observable<GoodsList> {
        val map = mutableMapOf<String, Any>()
        map["sourceId"] = sourceId
        map["query"] = query
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        // A null orderBy leaves the key out entirely.
        if (orderBy != null) map["orderBy"] = orderBy
        // Filters are copied after the fixed keys, so a filter with a fixed key's name replaces
        // it. For example, pageSize="50" overrides the Int pageSize with that string.
        for (it in filterMap) {
            map[it.key] = it.value
        }
        return ApiClient.apiService.searchItems(map).compose(RxUtils.observableToMain())
    }

    fun getHotWords(): Observable<HotWordsList> {
        return ApiClient.apiService.getHotWords().compose(RxUtils.observableToMain())
    }

    fun suggest(key: String): Observable<JSONObject> {
        val url = ServerConfig.outsideUrl("https://suggest.taobao.com/sug?code=utf-8&wireless=2&q=${URLEncoder.encode(key, "UTF-8")}")
        // The connection is opened and read inside map, so no network access happens until
        // subscription. Any IO or JSON parse exception thrown there reaches subscribers as
        // onError.
        return Observable.just(url).map {
            val inputStream = URL(url).openConnection().getInputStream()
            val read = inputStream.use { BufferedReader(InputStreamReader(it)).readText() }
            JSONObject(read)
        }.compose(RxUtils.observableToMain())
    }

    fun getGoodsList(id: Int, page: Int, size: Int): Observable<GoodsList> {
        return ApiClient.apiService.getSimilarItems(id, page, size).compose(RxUtils.observableToMain())
    }
}
