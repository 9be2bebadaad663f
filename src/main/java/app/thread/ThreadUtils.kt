package app.thread

import android.os.Looper

import java.util.concurrent.ExecutorService

object ThreadUtils {
    /**
     * Created only on first use, so loading this object creates no handler or threads.
     */
    private val mainHandler by lazy(MainHandlerFactory)

    private val diskIO: ExecutorService by lazy(ExecutorFactory.fixedPool)

    private val singleIO: ExecutorService by lazy(ExecutorFactory.singlePool)

    /** Runs [block] at once on the main thread, otherwise posts it to the main looper. */
    fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs synchronously, before this call returns.
        Looper.getMainLooper().apply {
            if (this.thread == Thread.currentThread()) {
                block()
            } else {
                mainHandler.post(BlockRunnable(block))
            }
        }
    }
}
