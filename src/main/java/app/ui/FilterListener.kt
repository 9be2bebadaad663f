package app.ui

interface FilterListener {
    fun onColumnsChanged(columns: Int)
    /**
     * The callback takes no arguments, so a handler cannot pass data back through it.
     */
    fun onFilterChanged(orderBy: String?, filters: Map<String, String>, callback: (() -> Unit)?)
}
