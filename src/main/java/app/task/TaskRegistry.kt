/*
 * Declares no members; MemoryTaskRegistry implements it as a marker.
 */
package app.task

interface TaskRegistry {
}
