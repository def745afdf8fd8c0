/*
 * Callback told each task's name, result and elapsed milliseconds.
 */
package com.welvavik.core.resource

interface ResourceListener<T : ResourceContext> {
    fun onTaskFinished(
        taskName: String,
        result: ResourceTaskResult<T>,
        elapsed: Long
    )
}
