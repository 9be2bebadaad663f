package com.teldalix.app.android

import io.reactivex.functions.Consumer

/**
 * This is the Rx error handler, and every throwable passed to it is discarded without logging or
 * rethrowing.
 */
class ThrowableConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        // 忽略所有错误
    }
}
