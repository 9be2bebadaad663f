/*
 * Message list response whose list getter returns an empty list when data or its list is missing.
 */
package com.teldalix.app.android.entity

class MessageListEntity : BaseEntity() {

    var data: Data? = null

    val list: List<MessageBean> get() = data?.list ?: ArrayList()

    inner class Data {
        var list : List<MessageBean>? = null
    }

}
