package app.listener

import android.content.DialogInterface
import com.teldalix.app.android.activity.ShareActivity

/**
 * The "确定" button of the non-Wi-Fi warning: starts the video download with its progress dialog.
 */
class ShareConfirmClickListener(
    private val activity: ShareActivity,
    private val playAddr: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.showDownloadProgress(playAddr)
    }
}
