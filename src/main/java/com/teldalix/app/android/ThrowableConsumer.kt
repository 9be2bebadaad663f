package com.teldalix.app.android

import n.a.s.e

/**
 * This is the Rx error handler, and every throwable passed to it is discarded without logging or
 * rethrowing.
 */
class ThrowableConsumer : e<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        // 忽略所有错误
    }
}
