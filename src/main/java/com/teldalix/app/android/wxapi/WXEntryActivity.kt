/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK, which then calls
 * onResp. Login results are forwarded over RxBus as a WeChatBean before the activity closes.
 */
package com.teldalix.app.android.wxapi

import android.app.Activity
import android.os.Bundle

import com.teldalix.app.android.util.UiUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.teldalix.app.android.activity.WX_APPID
import com.teldalix.app.android.entity.WeChatBean

import app.network.RxBus


class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument asks the SDK to check app signatures.
        val api = WXAPIFactory.createWXAPI(this.applicationContext, WX_APPID, true)
        api.handleIntent(this.intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    /**
     * A successful auth response passes on its code and state; any other error code posts only the
     * failure flag, and non-auth responses post nothing.
     */
    override fun onResp(resp: BaseResp) {
        UiUtils.log("weixin onResp $resp")
        if (resp is SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBus.getInstance().post(WeChatBean(true, code = resp.code, state = resp.state))
            } else {
                RxBus.getInstance().post(WeChatBean(false));
            }
        }
        finish()
    }
}
