package n.a.w

class LambdaAction(private val block: () -> Unit) : io.reactivex.functions.Action {
    /**
     * Calls the wrapped lambda each time run is called.
     */
    override fun run() = block()
}
