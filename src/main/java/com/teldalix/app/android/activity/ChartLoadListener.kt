package com.teldalix.app.android.activity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import d.d.a.m.k.g.GifDrawable
import d.d.a.q.RequestListener
import d.d.a.q.i.Target

class ChartLoadListener: RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide's default.
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        target: Target<Any>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Play the chart animation only once
        (resource as GifDrawable?)?.setLoopCount(1)
        // Returning false lets Glide still put the drawable into the target.
        return false
    }
}
