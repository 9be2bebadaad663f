/*
 * Listener receiving hot search words and a keyword's raw JSON search result.
 */
package app.callback

import com.teldalix.app.android.entity.HotWordsList
import org.json.JSONObject

interface SearchListener:BaseListener{
    fun onHotWords(result: HotWordsList)
    fun onSearchResult(keyword: String, result: JSONObject)
}
