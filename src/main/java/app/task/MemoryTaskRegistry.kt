/*
 * Keeps an in-memory record of task names and canonical file paths, so no two registered tasks
 * share a name or a target file. Both maps change only under this object's lock, and register
 * checks both before inserting either.
 */
package app.task

import zlc.season.rxdownload4.task.Task

import zlc.season.rxdownload4.file

object MemoryTaskRegistry : TaskRegistry {
    private val tasksByPath = mutableMapOf<String, String>()

    private val tasksByName = mutableMapOf<String, String>()

    fun unregister(task: Task) {
        synchronized(this) {
            tasksByName.remove(task.taskName)
            tasksByPath.remove(task.file().canonicalPath)
        }
    }

    /**
     * @throws IllegalStateException if the task's name or its file is already registered
     */
    fun register(task: Task) {
        synchronized(this) {
            // The name is checked first, so a task that clashes on both name and file reports the
            // name.
            tasksByName[task.taskName]?.also { throw IllegalStateException("Task [${task.taskName} is exists!") }
            task.file().canonicalPath.apply {
                tasksByPath[this]?.let {
                    throw IllegalStateException("File [${this}] is occupied!")
                } ?: Unit
            }.also {
                tasksByName[task.taskName] = task.taskName
                tasksByPath[it] = it
            }
        }
    }
}
