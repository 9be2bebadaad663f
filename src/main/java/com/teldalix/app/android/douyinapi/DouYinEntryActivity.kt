/*
 * Receives an intent from the DouYin SDK and passes it to the SDK handler, with this activity as
 * the callback. Which callback fires decides whether the screen closes. A type 2 response is also
 * posted on RxBus before the screen closes.
 */
package com.teldalix.app.android.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.handler.AuthManager
import app.network.RxBus
import sdk.model.BaseRequest
import sdk.callback.ResponseCallback
import sdk.model.BaseResponse
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory

class DouYinEntryActivity : Activity(), ResponseCallback {

    private lateinit var douYinOpenApi: AuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is set only here, and it must exist before handleIntent is called.
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi.handleIntent(intent, this)

    }

    /**
     * This callback closes the screen without posting anything.
     */
    override fun onIntent(request: Intent?) {
        finish()
    }

    override fun onRequest(request: BaseRequest?) {}

    override fun onResponse(resp: BaseResponse) {
        // Only responses whose type is 2 are posted on RxBus and close this screen; others leave it
        // open.
        if (resp.type == 2) {
            // Subscribers receive the whole response object.
            RxBus.getInstance().post(resp)
            finish()
        }
    }

}
