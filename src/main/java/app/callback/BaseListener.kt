package app.callback

/**
 * Base of every view the presenters report to; a failed request can be passed to onError.
 */
interface BaseListener {
    fun onError(t: Throwable?)
}
