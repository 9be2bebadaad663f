package com.teldalix.app.android.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.network.RxBus
import sdk.callback.a
import sdk.model.b
import m.v.w

class DouYinEntryActivity : Activity(), a {

    private lateinit var douYinOpenApi: d.e.a.a.b.b.a

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = w.a(this)
        (douYinOpenApi as d.e.a.a.b.c.b).a(intent, this)

    }

    override fun a(request: Intent?) {
        finish()
    }

    override fun a(request: d.e.a.a.a.c.b.a?) {}

    override fun a(resp: b) {
        // Only responses whose a() is 2 are posted on RxBus and close this screen; others leave it
        // open.
        if (resp.a() == 2) {
            val typedResponse = resp as d.e.a.a.a.a.c.b
            RxBus.getInstance().post(resp)
            finish()
        }
    }

}
