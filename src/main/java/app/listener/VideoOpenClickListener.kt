package app.listener

import android.view.LayoutInflater
import android.view.View
import com.teldalix.app.android.activity.ShareActivity
import com.teldalix.app.android.activity.WebActivity
import com.teldalix.app.android.entity.ShareInfo

/**
 * The play button of a video card: opens the video's page in the app's web view to preview it.
 */
class VideoOpenClickListener(
    private val video: ShareInfo.Video,
    private val activity: ShareActivity,
    private val inflater: LayoutInflater,
    private val videos: List<ShareInfo.Video>,
    private val videoType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val url = video.url ?: ""
        if (url.isNotEmpty()) {
            WebActivity.start(activity, url)
        }
    }
}
