/*
 * Listener receiving a goods page and the outcome of saving a keyword.
 */
package app.callback

import com.teldalix.app.android.entity.GoodsList

interface GoodsListener:BaseListener{
    fun onGoodsList(result: GoodsList)
    fun onSaveResult(code: Boolean, message: String, keyword: String)
}
