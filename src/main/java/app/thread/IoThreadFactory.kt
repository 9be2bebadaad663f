/*
 * Names each thread iron_branch_io_ plus an atomic counter starting at zero.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class IoThreadFactory : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable) = Thread(runnable).apply {
        name = "iron_branch_io_${threadCount.getAndIncrement()}"
    }
}
