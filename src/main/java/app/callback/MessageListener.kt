/*
 * Listener receiving one page of messages as a MessageListEntity.
 */
package app.callback

import com.teldalix.app.android.entity.MessageListEntity

interface MessageListener : BaseListener {
    fun onMessageList(entity: MessageListEntity)
}
