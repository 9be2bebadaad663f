/*
 * Home-screen response model: Gson fills the nested Data from the JSON keys given by
 * SerializedName, and the read-only getters on the outer class flatten it. Each getter falls back
 * to an empty list, an empty string, false or zero when data or a nested object is absent. Callers
 * can therefore read goods, tasks, banner fields and yesterday's figures without null checks.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

class IndexEntity : BaseEntity() {

    var data: Data? = null

    val goods: List<IndexGoodsBean> get() = data?.goods ?: ArrayList()
    /**
     * Two levels can be missing here, data and data.task. An absent task_list key keeps the
     * ArrayList default.
     */
    val tasks: List<TaskBean> get() = data?.task?.list ?: ArrayList()
    val hasMessage :Boolean get() = data?.hasUnreadMsg ?: false

    val jlUrl: String get() =  data?.jlUrl ?: ""
    val jlBanner: String get() = data?.jlBanner ?: ""
    /**
     * Yesterday's order count, estimated fee and share fee.
     */
    val yesterdayOrderNum :Int get() = data?.profit?.orderNum ?: 0
    val yesterdayPreFee :Int get() = data?.profit?.preFee ?: 0
    val yesterdayShareFee :Int get() = data?.profit?.shareFee ?: 0

    class Data {
        @SerializedName("suggest_promotions")
        var goods : List<IndexGoodsBean>? = null
        @SerializedName("user_task")
        var task : Tasks? = null
        @SerializedName("yesterday")
        var profit : Profit? = null
        @SerializedName("juliang_url")
        var jlUrl :String? = null
        @SerializedName("juliang_banner")
        var jlBanner :String? = null
        @SerializedName("has_unread_msg")
        var hasUnreadMsg :Boolean = false

        class Tasks {
            @SerializedName("task_list")
            var list : List<TaskBean> = ArrayList()
        }

        class Profit {
            @SerializedName("ordernum") var orderNum :Int = 0
            @SerializedName("prefee") var preFee :Int = 0
            @SerializedName("shareFee") var shareFee :Int = 0
        }
    }

}
