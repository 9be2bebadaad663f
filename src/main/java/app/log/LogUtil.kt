package app.log

import android.util.Log

object LogUtil {
    /**
     * Logs [any] under the "RxDownload" tag, with [prefix] in front, and returns it.
     * Throwables are logged as warnings, everything else as debug output.
     */
    fun logWithPrefix(
        any: Any?,
        prefix: String = ""
    ) = any.also {
        // Null is logged as the text "null". The value is returned unchanged, so the call can sit
        // inline.
        when (any) {
            is Throwable -> {
                // The stack trace goes to the log too; a null message shows as "null".
                Log.w("RxDownload", "${prefix}${any.message}", any)
            }
            else -> {
                Log.d("RxDownload", "${prefix}${any}")
            }
        }
    }
}
