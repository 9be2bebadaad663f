/*
 * Holds a download's byte counters and derives a completion percentage. Chunked transfers have no
 * known size, so reading the total size or the percent throws instead of returning a value.
 */
package app.download

import java.math.BigDecimal

class DownloadProgress(
    var bytesRead: Long = 0,
    private var totalSize: Long = 0,
    var isChunked: Boolean = false
) {
    fun getTotalSize(): Long {
        if (isChunked) {
            throw IllegalStateException("Chunked can not get totalSize!")
        }
        return totalSize
    }

    val percent: Double
        get() = if (isChunked) {
            throw IllegalStateException("Chunked can not get percent!")
        } else {
            val bytes: Long = bytesRead
            val total: Long = getTotalSize()
            if (total <= 0) {
                0.0
            } else {
                // Divides to two places with half-up rounding, e.g. 1 of 3 bytes gives 33.33.
                BigDecimal((bytes * 100.0).toString())
                    .divide(BigDecimal((total * 1.0).toString()), 2, BigDecimal.ROUND_HALF_UP)
                    .toDouble()
            }
        }
}
