/*
 * Creates executors on demand: type 0 gives a fixed pool of four threads, type 1 a single thread,
 * and any other type throws NullPointerException.
 */
package app.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ExecutorFactory(val type: Int) : () -> ExecutorService {
    companion object {
        internal val fixedPool = ExecutorFactory(0)

        internal val singlePool = ExecutorFactory(1)
    }

    override fun invoke() = when (type) {
        0 -> Executors.newFixedThreadPool(4, IoThreadFactory())
        1 -> Executors.newSingleThreadExecutor(SingleIoThreadFactory())
        else -> throw NullPointerException()
    }
}
