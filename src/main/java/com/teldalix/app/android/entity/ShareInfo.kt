/*
 * Share response for one product: Gson fills the tb key, the share text, the product detail and
 * the video list. The outer getters turn missing values into defaults for the share screen.
 * shareCode and priceText build the text that is actually shared or shown.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class ShareInfo : BaseEntity() {

    var data: Data? = null

    class Data {
        @SerializedName("tb_key")
        var tbCode: String? = null
        @SerializedName("share_content")
        var shareContent: String? = null
        var detail: Detail? = null
        @SerializedName("video_list")
        var videoList: List<Video>? = null
        @SerializedName("video_type")
        var videoType: Int? = null
    }

    class Video {
        @SerializedName("aweme_cover")
        var cover: String? = null
        @SerializedName("aweme_url")
        var url: String? = null
        @SerializedName("aweme_id")
        var id: String? = null
    }

    class Detail {
        var couponAmount :String? = ""
        var sourceIcon :String? = null
        var title: String? = null
        var salePrice: String? = null
        var sourceId: Int? = null
        var clickUrl: String? = null
        var shareUrl: String? = null
        @SerializedName("smallImages")
        var images: List<String>? = null
        @SerializedName("zkFinalPrice")
        var oriPrice: String? = null
    }

    val sourceIcon:String get() = data?.detail?.sourceIcon ?: ""

    val title: String get() = data?.detail?.title ?: ""

    val salePrice: String get() = data?.detail?.salePrice ?: ""

    val oriPrice: String get() = data?.detail?.oriPrice ?: ""

    val couponAmount: String get() = data?.detail?.couponAmount ?: ""

    val shareText: String get() = data?.shareContent ?: ""

    /**
     * Only source 1 uses the tb code, and only source 2 uses the click URL. A missing sourceId
     * counts as 1, and any other id yields an empty string.
     */
    val shareCode: String get() {
        val code = data?.tbCode ?: ""
        var clickUrl = data?.detail?.clickUrl ?: ""
        if (clickUrl.isNotEmpty() && !clickUrl.startsWith("http")) {
            clickUrl = "https://$clickUrl"
        }
        return when (data?.detail?.sourceId ?: 1) {
            1 -> "复制这条信息${code}\n打开 [手机淘宝] 即可查看"
            2 -> "$clickUrl\n点击链接，查看商品详情"
            else -> ""
        }
    }

    /**
     * Each missing price shows as -.--, so with no detail at all both prices render that
     * placeholder.
     */
    val priceText: String get() = "在售价: ${this.data?.detail?.oriPrice ?: "-.--"}元  券后价: ${this.data?.detail?.salePrice ?: "-.--"}元"

    val images: List<String> get() = data?.detail?.images ?: ArrayList()

    val videos: List<Video> get() = data?.videoList ?: ArrayList()

    /**
     * A missing video_type defaults to 1.
     */
    val videoType: Int get() = data?.videoType ?: 1

    val shareUrl: String get() = data?.detail?.shareUrl ?: ""
}
