package app.listener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Plays a gif once (the report's "done" mark); the drawable still goes into the target.
 */
class GlideLoadListener : RequestListener<GifDrawable> {
  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
    return false
  }

  override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?,
                               dataSource: DataSource?, isFirstResource: Boolean): Boolean {
    resource?.setLoopCount(1)
    return false
  }
}
