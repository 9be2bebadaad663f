/*
 * Formats a number's low byte as two hex digits, e.g. 300 gives 2c.
 */
package app.common

object ByteToHexFunction : Function1<Any, String> {
    override fun invoke(p1: Any) = String.format("%02x", (p1 as Number).toByte())
}
