package app.task

import app.core.download.model.DownloadTask

import m.v.w

object MemoryTaskRegistry : TaskRegistry {
    private val tasksByPath = mutableMapOf<String, String>()

    private val tasksByName = mutableMapOf<String, String>()

    /**
     * Takes the same lock as register, so the two maps are always updated together.
     */
    fun unregister(task: DownloadTask) {
        synchronized(this) {
            tasksByName.remove(task.name)
            tasksByPath.remove(w.b(task).canonicalPath)
        }
    }

    /**
     * @throws IllegalStateException if the task's name or its file is already registered
     */
    fun register(task: DownloadTask) {
        // Both lookups run before either insert, so a rejected task leaves both maps unchanged.
        synchronized(this) {
            tasksByName[task.name]?.also { throw IllegalStateException("Task [${task.name} is exists!") }
            // The canonical path resolves "." and ".." segments and symlinks, so two spellings of
            // one file collide.
            w.b(task).canonicalPath.apply {
                tasksByPath[this]?.let {
                    throw IllegalStateException("File [${this}] is occupied!")
                } ?: Unit
            }.also {
                tasksByName[task.name] = task.name
                tasksByPath[it] = it
            }
        }
    }
}
