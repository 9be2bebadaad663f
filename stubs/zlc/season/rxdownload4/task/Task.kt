// Stand-in for RxDownload4 (zlc.season:rxdownload4, not served by the registry): a download
// task, named after the last segment of its URL unless given a name. A task is told apart by its
// URL (tag), as in the library.
package zlc.season.rxdownload4.task

open class Task(
    var url: String,
    var taskName: String = url.substringBefore('?').substringAfterLast('/'),
    var saveName: String = "",
    var savePath: String,
    var extraInfo: String = ""
) {
    open fun tag() = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Task && tag() == other.tag()
    }

    override fun hashCode() = tag().hashCode()
}
