package app.listener

import android.view.LayoutInflater
import android.view.View
import com.teldalix.app.android.activity.ShareActivity

/**
 * Makes the image card at index the poster image: its url becomes firstImageUrl (what share_image
 * draws), and only its card shows as selected.
 */
class ImageSelectClickListener(
    private val index: Int,
    private val url: String,
    private val activity: ShareActivity,
    private val inflater: LayoutInflater,
    private val images: List<String>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.selectedImageIndex = index
        activity.firstImageUrl = url
        val container = activity.binding.imageContainer
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = i == index
        }
    }
}
