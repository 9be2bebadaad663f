package n.a.w

class c<T : Any?>(private val a: (T?) -> Unit) : n.a.s.e<T?> {
    /**
     * Passes the value on unchanged, null included.
     */
    override fun accept(value: T?) = a(value)
}
