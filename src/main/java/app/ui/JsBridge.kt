package app.ui

interface JsBridge {
    fun setProgress(newProgress: Int)
    /**
     * The callback takes no arguments, so a handler cannot pass data back through it.
     */
    fun callHandler(name: String?, params: Map<String, String>, callback: (() -> Unit)?)
}
