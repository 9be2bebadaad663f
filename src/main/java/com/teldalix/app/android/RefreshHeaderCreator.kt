package com.teldalix.app.android

import android.content.Context
import d.j.a.b.e.b
import d.j.a.b.e.f
import d.j.a.b.e.i

class RefreshHeaderCreator : b {
    /**
     * This is registered in MyApp's init as the default header factory for every refresh layout.
     */
    override fun a(context: Context, layout: i): f {
        return d.j.a.a.a(context)
    }
}
