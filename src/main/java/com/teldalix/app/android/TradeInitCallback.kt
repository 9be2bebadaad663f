/*
 * Continues startup after the Alibaba trade SDK's asynchronous init. On success it initializes
 * AlibcLogin with LoginInitCallback, so login setup follows only a successful trade init; a
 * failure is just logged.
 */
package com.teldalix.app.android

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback
import com.alibaba.baichuan.trade.biz.login.AlibcLogin
import com.teldalix.app.android.util.UiUtils

class TradeInitCallback : AlibcTradeInitCallback {

    override fun onSuccess() {
        UiUtils.log("apptaotao success")
        AlibcLogin.getInstance().init(LoginInitCallback())
    }


    override fun onFailure(code: Int, message: String) {
        UiUtils.log("apptaotao " + code + " " + message)
    }

}
