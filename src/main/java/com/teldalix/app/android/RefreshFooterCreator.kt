package com.teldalix.app.android

import android.content.Context
import d.j.a.b.e.a
import d.j.a.b.e.e
import d.j.a.b.e.i
import d.j.a.b.g.b

class RefreshFooterCreator : a {
    /**
     * This is registered in MyApp's init as the default footer factory for every refresh layout.
     */
    override fun a(context: Context, layout: i): e {
        return b(context)
    }
}
