package app.log

/** A callback that does nothing. */
object UnitSupplier : () -> Unit {
    /**
     * Left empty on purpose; as an object, one shared instance serves every caller.
     */
    override fun invoke() {
    }
}
