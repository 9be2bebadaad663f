/*
 * Receives the result of AlibcLogin initialization, which TradeInitCallback starts only after the
 * trade SDK initializes, and logs the code, pid and nick, or the failure code and message.
 */
package com.teldalix.app.android

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback
import com.teldalix.app.android.util.UiUtils

class LoginInitCallback : AlibcLoginCallback {
    override fun onSuccess(code: Int, pid: String, nick: String) {
        UiUtils.log("AlibcLogin sdk init succ " + code + " " + pid + " " + nick)
    }

    override fun onFailure(code: Int, message: String) {
        UiUtils.log("AlibcLogin sdk init fail " + code + " " + message)

    }
}
