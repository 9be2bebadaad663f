/*
 * Lets Glide load a chart GIF into its target as usual, and makes the animation stop after a
 * single pass once it is ready.
 */
package com.teldalix.app.android.activity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ChartLoadListener: RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
        // Returning false leaves the failure to Glide, so the target is still told and can show an
        // error drawable.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable?,
        model: Any?,
        target: Target<GifDrawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Play the chart animation only once
        resource?.setLoopCount(1)
        // Returning false lets Glide still put the GIF into the target once its loop count is set.
        return false
    }
}
