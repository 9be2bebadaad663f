/*
 * Listener receiving one goods request's outcome as a BaseEntity.
 */
package app.callback

import com.teldalix.app.android.entity.BaseEntity

interface ActionListener:BaseListener{
    fun onGoodsResult(entity: BaseEntity)
}
