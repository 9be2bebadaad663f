/*
 * Names threads iron_branch_single_io_ plus a counter from zero; the counter is atomic, so numbers
 * stay distinct.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class SingleIoThreadFactory : ThreadFactory {
    private val threadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable) = Thread(runnable).apply {
        name = "iron_branch_single_io_${threadCount.getAndIncrement()}"
    }
}
