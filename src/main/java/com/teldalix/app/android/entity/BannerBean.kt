/*
 * One banner entry; Gson maps articleUrl to action and bannerImage to image.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class BannerBean {
    @SerializedName("articleUrl")
    var action: String? = null
    var id: Int? = null
    @SerializedName("bannerImage")
    var image: String? = null
}
