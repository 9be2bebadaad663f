package app.callback

import com.teldalix.app.android.entity.GoodsList

/**
 * Receives one loaded page of a goods list.
 */
interface MarkListener:BaseListener{
    fun onGoodsLoaded(result: GoodsList)
}
