/*
 * Adapts a no-argument function for APIs that take a Runnable.
 */
package app.thread

class BlockRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
