package n.a.w

class b(private val a: () -> Unit) : io.reactivex.functions.Action {
    /**
     * Calls the wrapped lambda each time run is called.
     */
    override fun run() = a()
}
