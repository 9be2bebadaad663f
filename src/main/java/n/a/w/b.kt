package n.a.w

class b(private val a: () -> Unit) : n.a.s.a {
    /**
     * Calls the wrapped lambda each time run is called.
     */
    override fun run() = a()
}
