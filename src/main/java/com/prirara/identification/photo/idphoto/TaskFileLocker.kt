/*
 * Tracks which task keys and file paths are in use. Both methods share one lock, so a task must be
 * released before its key or path can be acquired again.
 */
package com.prirara.identification.photo.idphoto

import zlc.season.rxdownload4.utils.ʻ

/**
 * Keeps two tasks from running with the same key or writing to the same file.
 */
object TaskFileLocker : TaskLock {

    private val taskMap = mutableMapOf<String, String>()
    private val filePathMap = mutableMapOf<String, String>()

    @Synchronized
    override fun release(task: DownloadTask) {
        taskMap.remove(task.key)
        filePathMap.remove(task.ʻ().canonicalPath)
    }

    @Synchronized
    override fun acquire(task: DownloadTask) {
        if (taskMap[task.key] != null) {
            error("Task [${task.key} is exists!")
        }
        val path = task.ʻ().canonicalPath
        if (filePathMap[path] != null) {
            error("File [$path] is occupied!")
        }
        // Both entries are recorded only after both checks pass, so a failed acquire leaves no
        // partial claim.
        taskMap[task.key] = task.key
        filePathMap[path] = path
    }
}
