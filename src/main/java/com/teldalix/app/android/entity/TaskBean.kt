package com.teldalix.app.android.entity

import d.g.b.w.c

/**
 * 任务类
 */

class TaskBean {

    var icon: String = ""

    var name: String = ""

    var action: String = ""

    @c("is_complete")
    var isComplete: Int = 0
    @c("action_complete")
    var finishedText: String = ""
    @c("action_uncomplete")
    var actionText: String = ""

    /**
     * Only 1 counts as done; 0 or any other value means not done.
     */
    val isDone: Boolean
        get() = isComplete == 1
}
