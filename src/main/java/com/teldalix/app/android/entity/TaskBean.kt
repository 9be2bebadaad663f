/*
 * Task entry filled by Gson from snake_case server keys; isDone counts only isComplete == 1 as
 * finished, and separate texts cover the complete and uncomplete states.
 */
package com.teldalix.app.android.entity

import com.google.gson.annotations.SerializedName

/**
 * 任务类
 */

class TaskBean {

    var icon: String = ""

    var name: String = ""

    var action: String = ""

    @SerializedName("is_complete")
    var isComplete: Int = 0
    @SerializedName("action_complete")
    var finishedText: String = ""
    @SerializedName("action_uncomplete")
    var actionText: String = ""

    val isDone: Boolean
        get() = isComplete == 1
}
