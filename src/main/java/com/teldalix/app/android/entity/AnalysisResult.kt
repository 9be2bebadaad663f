/*
 * Reads an analysis response and exposes whether a result exists, its tags, and its categories
 * ordered by score.
 */
package com.teldalix.app.android.entity

class AnalysisResult: BaseEntity() {
    private var data: Data? = null

    val hasResult: Boolean
        get() {
            // A missing flag counts as having a result; only the value 1 means empty.
            val isEmpty = data?.isEmpty
            return isEmpty == null || isEmpty != 1
        }

    val category: List<String>
        get() {
            val category = data?.result?.category ?: return emptyList()
            // Keys are sorted by descending value, so {a:2, b:5} yields [b, a].
            return category.entries.sortedBy { -it.value }.map { it.key }
        }

    val tags: List<String>
        get() {
            val tags = data?.result?.tags
            return tags ?: emptyList()
        }

    private inner class Data {
        var isEmpty: Int? = 0
        var result: Result? = null
    }

    private inner class Result {
        var category: Map<String, Int>? = null
        var tags: List<String>? = null
    }
}
