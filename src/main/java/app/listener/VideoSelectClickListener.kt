package app.listener

import android.view.LayoutInflater
import android.view.View
import com.teldalix.app.android.activity.ShareActivity
import com.teldalix.app.android.entity.ShareInfo

/**
 * Makes the video card at index the one the download button saves, and shows only it as selected.
 */
class VideoSelectClickListener(
    private val index: Int,
    private val video: ShareInfo.Video,
    private val activity: ShareActivity,
    private val inflater: LayoutInflater,
    private val videos: List<ShareInfo.Video>,
    private val videoType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.selectedVideoIndex = index
        activity.selectedVideo = video
        val container = activity.binding.videoContainer
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = i == index
        }
    }
}
