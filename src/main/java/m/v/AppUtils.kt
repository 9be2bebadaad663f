package m.v

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.account.AccountStore
import app.common.YearMonthPickListener
import app.databinding.SettingItemBinding
import app.picker.date.DatePickerDialog
import com.teldalix.app.android.util.UiUtils
import java.io.File
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

/**
 * The app's older utility holder: file paths, opening another app, the clipboard, logs, amounts and
 * sizes for display, settings rows and small dialogs. The other helpers are in [UiUtils].
 */
object AppUtils {

    /**
     * The file path behind a file:// or content:// URI (the media store's data column); null for
     * other schemes or when the provider has no path.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                    val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column >= 0 && it.moveToFirst()) it.getString(column) else null
                }
            }
            else -> null
        }
    }

    /**
     * Puts text for the opened app (a PID, a sale token) on the clipboard when given, then opens
     * uri (e.g. "kwai://myprofile") in the app that handles it. False when no installed app takes it.
     */
    @JvmStatic
    fun openApp(context: Context, text: String? = null, uri: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        if (!text.isNullOrEmpty()) UiUtils.copyText(context, text)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** The clipboard's first text, or null when it holds none. */
    @JvmStatic
    fun getClipboardText(context: Context): CharSequence? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return null
        val clip = clipboard.primaryClip ?: return null
        return if (clip.itemCount > 0) clip.getItemAt(0).coerceToText(context) else null
    }

    /** Info log. */
    @JvmStatic
    @JvmOverloads
    fun logInfo(msg: String, tag: String? = null) {
        Log.i(tag ?: UiUtils.TAG, msg)
    }

    /** Verbose log. */
    @JvmStatic
    fun logVerbose(msg: String) {
        Log.v(UiUtils.TAG, msg)
    }

    /** An amount in cents as yuan with two decimals: 1234 gives "12.34". */
    @JvmStatic
    fun formatCents(cents: Int): String = BigDecimal(cents).movePointLeft(2).setScale(2).toPlainString()

    /** Total size in bytes of the files under file (the file itself when it is no directory). */
    @JvmStatic
    fun getTotalSize(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** A byte count for display: "0B", "512B", "1.5KB", "12.0MB", "1.2GB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "${bytes}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }

    /** One settings row; see [UiUtils.bindSettingItem] (here the title colour comes before the title). */
    @JvmStatic
    fun bindSettingItem(binding: SettingItemBinding, icon: Int = 0, titleColor: Int? = null, title: String, hint: String? = null,
          hintColor: Int? = null, desc: String? = null, titleSize: Float = 0f, hintSize: Float = 0f,
          onClick: (() -> Unit)? = null) =
        UiUtils.bindSettingItem(binding, icon, title, hint, hintColor, titleColor, desc, titleSize, hintSize, onClick)

    /**
     * The same row where mask picks the defaults: bit n set means parameter n (binding is 0, onClick
     * is 9) takes its default instead of the value passed.
     */
    @JvmStatic
    fun bindSettingItem(binding: SettingItemBinding, icon: Int, titleColor: Int?, title: String, hint: String?, hintColor: Int?,
          desc: String?, titleSize: Float, hintSize: Float, onClick: (() -> Unit)?, mask: Int) =
        bindSettingItem(binding, if (mask and 0x2 != 0) 0 else icon, if (mask and 0x4 != 0) null else titleColor, title,
            if (mask and 0x10 != 0) null else hint, if (mask and 0x20 != 0) null else hintColor,
            if (mask and 0x40 != 0) null else desc, if (mask and 0x80 != 0) 0f else titleSize,
            if (mask and 0x100 != 0) 0f else hintSize, if (mask and 0x200 != 0) null else onClick)

    /**
     * The hidden test/production server switch for the stored account; see
     * [UiUtils.showEnvironmentDialog]. action runs after the switch.
     */
    @JvmStatic
    fun showEnvironmentDialog(activity: Activity, cancelable: Boolean = true, action: (() -> Unit)? = null) =
        UiUtils.showEnvironmentDialog(activity, AccountStore.getInstance(activity).loadAccount(), cancelable, action)

    /** The same switch where mask picks the defaults: bit 1 for cancelable, bit 2 for action. */
    @JvmStatic
    fun showEnvironmentDialog(activity: Activity, cancelable: Boolean, action: (() -> Unit)?, mask: Int) =
        showEnvironmentDialog(activity, if (mask and 0x2 != 0) true else cancelable, if (mask and 0x4 != 0) null else action)

    /** A dialog explaining a figure: its title, the text and one button that closes it. */
    @JvmStatic
    fun showExplainDialog(activity: Activity, title: String, text: String) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton("知道了", null)
            .show()
    }

    /** The year-month picker on the current month; the callback gets the picked month as "yyyy-MM". */
    @JvmStatic
    fun pickYearMonth(activity: Activity, callback: (String) -> Unit) {
        if (activity.isFinishing) return
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        dialog.callback = YearMonthPickListener(callback)
        dialog.show()
    }

    /** Result of opening a JD page in its app: the status code and the page. */
    @JvmStatic
    fun logKeplerOpen(status: Int, url: String) {
        UiUtils.log("kepler open $status $url")
    }
}
