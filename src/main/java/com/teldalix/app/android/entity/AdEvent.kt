/*
 * Holds one ad entry, which may nest child entries or goods, and reports through hasData whether
 * the fields its showType relies on hold any content.
 */
package com.teldalix.app.android.entity

class AdEvent {
    var title: String? = null
    var bgColor: String? = null
    var contentUrl: String = ""
    var showType: Int = 1

    var coverImage: String = "" //1
    var childActivityList: List<AdEvent>? = null   // 4
    var itemList: List<GoodsBean>? = null

    /**
     * Type 1 needs a cover image or child entries, type 4 needs child entries, and any other type
     * needs items.
     */
    fun hasData(): Boolean {
        if (showType == 1) {
            if (coverImage.isEmpty() and (childActivityList.isNullOrEmpty())) {
                return false
            }
        } else if (showType == 4) {
            if (childActivityList.isNullOrEmpty()) {
                return false
            }
        } else {
            if (itemList.isNullOrEmpty()) {
                return false
            }
        }

        return true
    }
}
