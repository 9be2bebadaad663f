package n.a.w

class c<T : Any?>(private val a: (T?) -> Unit) : io.reactivex.functions.Consumer<T?> {
    /**
     * Passes the value on unchanged, null included.
     */
    override fun accept(value: T?) = a(value)
}
