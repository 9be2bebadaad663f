/*
 * Click listener that closes the download dialog and disposes the activity's current download
 * subscription, when one is set.
 */
package app.listener

import android.app.Dialog
import android.view.View
import com.teldalix.app.android.activity.ShareActivity

class DownloadDialogDismissListener(
    private val dialog: Dialog,
    private val activity: ShareActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.downloadDisposable?.dispose()
    }
}
