package n.a.w

class LambdaConsumer<T>(private val block: (T?) -> Unit) : io.reactivex.functions.Consumer<T?> {
    /**
     * Passes the value on unchanged, null included.
     */
    override fun accept(value: T?) = block(value)
}
