package com.teldalix.app.android.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.GlideApp
import app.account.Account
import app.binding.GlideRequests
import app.common.ActionClickListener
import app.common.ClearCacheListener
import app.databinding.SettingItemBinding
import app.network.ServerConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import sdk.util.Md5Util

/**
 * The app's small UI and request helpers.
 */
object UiUtils {
    const val TAG = "hongren"
    /** Application meta-data that names the install channel; a build for the test server ships as "test". */
    const val META_CHANNEL = "CHANNEL"
    const val HEADER_DEVICE_ID = "x-hongren-device-id"
    const val HEADER_TIMESTAMP = "x-hongren-timestamp"
    const val HEADER_SIGN = "x-hongren-sign"

    /** dp to whole pixels, rounded, with the system display density. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Shows a toast; nothing happens without a context or text. A non-zero yOffset puts it that far
     * above the bottom edge.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, msg: String?, duration: Int = Toast.LENGTH_SHORT, yOffset: Int = 0) {
        if (context == null || msg.isNullOrEmpty()) return
        val toast = Toast.makeText(context.applicationContext, msg, duration)
        if (yOffset != 0) toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset)
        toast.show()
    }

    @JvmStatic
    @JvmOverloads
    fun log(msg: String, tag: String? = null) {
        Log.d(tag ?: TAG, msg)
    }

    /** Glide requests tied to the activity's lifecycle. */
    @JvmStatic
    fun glide(activity: Activity): GlideRequests = GlideApp.with(activity)

    /**
     * A size x size QR code of content. errorCorrection is "L", "M", "Q" or "H"; margin is the quiet
     * zone in modules. With a mask bitmap the dark modules take its pixels (scaled to size) instead
     * of darkColor; a logo is drawn in the middle at logoPercent of the width (0 < logoPercent < 1).
     * Null for empty content or a size below 1, or when the content does not fit a QR code.
     */
    @JvmStatic
    fun createQr(content: String?, size: Int, charset: String?, errorCorrection: String?, margin: String?,
                 darkColor: Int, lightColor: Int, logo: Bitmap?, mask: Bitmap?, logoPercent: Float): Bitmap? {
        if (content.isNullOrEmpty() || size < 1) return null
        return try {
            val hints = HashMap<EncodeHintType, Any>()
            if (!charset.isNullOrEmpty()) hints[EncodeHintType.CHARACTER_SET] = charset
            if (!errorCorrection.isNullOrEmpty()) hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorCorrection)
            if (!margin.isNullOrEmpty()) hints[EncodeHintType.MARGIN] = margin
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val scaledMask = mask?.let { Bitmap.createScaledBitmap(it, size, size, false) }
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = when {
                        !matrix.get(x, y) -> lightColor
                        scaledMask != null -> scaledMask.getPixel(x, y)
                        else -> darkColor
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
            if (logo == null || logoPercent <= 0f || logoPercent >= 1f) return bitmap
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val logoSize = (size * logoPercent).toInt()
            val left = (size - logoSize) / 2
            Canvas(result).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
            result
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Hides the soft keyboard opened for the window that holds the given token. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, token: IBinder) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(token, 0)
    }

    /** Puts plain text on the clipboard. */
    @JvmStatic
    fun copyText(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * Fills one settings row: the icon (0 hides it), the title, the hint on the right (null shows
     * nothing), an optional second line under the row, colours and text sizes in sp (null / 0 keep
     * the layout's). With an onClick the whole row is clickable and shows its arrow; without, the
     * row is plain text and the arrow is hidden.
     */
    @JvmStatic
    @JvmOverloads
    fun bindSettingItem(item: SettingItemBinding, icon: Int = 0, title: String, hint: String? = null,
                        hintColor: Int? = null, titleColor: Int? = null, desc: String? = null,
                        titleSize: Float = 0f, hintSize: Float = 0f, onClick: (() -> Unit)? = null) {
        if (icon != 0) {
            item.iconImage.setImageResource(icon)
            item.iconImage.visibility = View.VISIBLE
        } else {
            item.iconImage.visibility = View.GONE
        }
        item.titleText.text = title
        titleColor?.let { item.titleText.setTextColor(it) }
        if (titleSize > 0f) item.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize)
        item.hintText.text = hint ?: ""
        hintColor?.let { item.hintText.setTextColor(it) }
        if (hintSize > 0f) item.hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintSize)
        item.descText.text = desc ?: ""
        item.descText.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (onClick != null) {
            item.root.setOnClickListener(ActionClickListener(onClick))
            item.arrowImage.visibility = View.VISIBLE
        } else {
            item.root.setOnClickListener(null)
            item.root.isClickable = false
            item.arrowImage.visibility = View.GONE
        }
    }

    /**
     * The hidden switch between the test and the production server. It opens only in a build for
     * the test environment ([ServerConfig.isTestEnvironment]); it names the server in use and the
     * account, and on confirm flips [ServerConfig.toggleEnvironment] and then runs action (for
     * example to sign the account out, since a token belongs to one server).
     */
    @JvmStatic
    @JvmOverloads
    fun showEnvironmentDialog(context: Context, account: Account?, cancelable: Boolean = true, action: (() -> Unit)? = null) {
        if (!ServerConfig.isTestEnvironment(context)) return
        if (context is Activity && context.isFinishing) return
        val test = ServerConfig.isTestEnabled(context)
        val message = StringBuilder()
        message.append("当前为").append(if (test) "测试服" else "正式服").append("：").append(ServerConfig.getBaseUrl(context))
        if (account != null && account.isLoggedIn) message.append("\n当前账号：").append(account.mobile)
        message.append("\n切换到").append(if (test) "正式服" else "测试服").append("？")
        AlertDialog.Builder(context)
            .setTitle("切换服务器")
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton("取消", null)
            .setPositiveButton("切换", ClearCacheListener(context, action))
            .show()
    }

    /** Install channel from the application meta-data [META_CHANNEL]; "" when the build has none. */
    @JvmStatic
    fun getChannel(context: Context): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(META_CHANNEL)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The environment this build was made for: its install channel ("test" for the test server). */
    @JvmStatic
    fun getEnvironment(context: Context): String = getChannel(context)

    /**
     * Headers that tie a request to this device: the device id, the time in milliseconds, and
     * the lowercase MD5 of url + deviceId + timestamp. The map is mutable so callers can add more.
     */
    @JvmStatic
    fun buildHeaders(url: String, deviceId: String): MutableMap<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val headers = LinkedHashMap<String, String>()
        headers[HEADER_DEVICE_ID] = deviceId
        headers[HEADER_TIMESTAMP] = timestamp
        headers[HEADER_SIGN] = Md5Util.md5Bytes((url + deviceId + timestamp).toByteArray(Charsets.UTF_8))
        return headers
    }

    /** The app's agent string, e.g. "hongren Android/10 (Google Pixel)"; only printable ASCII, as HTTP headers need. */
    @JvmStatic
    fun getUserAgent(): String {
        val agent = "$TAG Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})"
        return agent.map { if (it in ' '..'~') it else '_' }.joinToString("")
    }
}
