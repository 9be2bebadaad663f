/*
 * Builds one ordered parameter map and routes it to one of three item endpoints chosen by special:
 * 1 and 2 use fixed lists, and any other value runs a general search.
 */
package app.api

import app.network.ApiClient
import app.network.ObservableToMainTransformer
import base.BaseApi
import com.teldalix.app.android.entity.GoodsList
import io.reactivex.Observable

class GoodsSearchRepository() : BaseApi {
    fun searchGoods(
        special: Int,
        source: Int,
        pageIndex: Int,
        pageSize: Int,
        orderBy: String?,
        filterMap: Map<String, String>,
        query: String
    ): Observable<GoodsList> {
        // Later puts win: filterMap entries can replace sourceId, pageIndex, pageSize or orderBy,
        // and a non-empty query replaces a filterMap query key.
        val map = linkedMapOf<String, Any>().apply {
            put("sourceId", source)
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
            orderBy?.let {
                put("orderBy", it)
            }
            putAll(filterMap)
        }
        return when {
            special == 1 -> {
                ApiClient.apiService.getFamousItems(map)
                    .compose(ObservableToMainTransformer.instance())
            }
            special == 2 -> {
                ApiClient.apiService.getHighRateItems(map)
                    .compose(ObservableToMainTransformer.instance())
            }
            else -> {
                // For example, special 0, source 3, page 1, size 20, orderBy null and query "tv"
                // send sourceId=3, pageIndex=1, pageSize=20, query=tv. An empty query is left out.
                if (query.isNotEmpty()) {
                    map.put("query", query)
                }

                ApiClient.apiService.searchItems(map)
                    .compose(ObservableToMainTransformer.instance())
            }
        }
    }
}
