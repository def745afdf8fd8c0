/*
 * Runs tasks in order on a context, handing each Fallback's context to the next task and stopping
 * at the first Success or Failure; a concurrent call with the same key is refused.
 */
package com.welvavik.core.resource

import java.util.concurrent.ConcurrentHashMap

class ResourceProvider<T : ResourceContext>(
    private val tasks: List<ResourceTask<T>>,
    private val listener: ResourceListener<T>?,
    val limit: Int
) {

    private val inFlight = ConcurrentHashMap<String, Unit>()

    fun resolve(resourceContext: T): T? {
        var currentContext: T = resourceContext
        val key = currentContext.buildKey()

        // A second resolve for a key already in flight returns null at once.
        if (inFlight.putIfAbsent(key, Unit) != null) {
            return null
        }
        val startTime = System.currentTimeMillis()
        try {
            inFlight[key] = Unit
            for (task in tasks) {
                val taskStartTime = System.currentTimeMillis()
                val result = try {
                    task.execute(currentContext)
                } catch (e: Exception) {
                    // A thrown exception counts as Failure and is still reported to the listener.
                    ResourceTaskResult.Failure
                }
                listener?.onTaskFinished(
                    task::class.java.simpleName,
                    result,
                    System.currentTimeMillis() - taskStartTime
                )
                when (result) {
                    is ResourceTaskResult.Success -> {
                        currentContext = result.data
                        // Example: A gives Fallback(c1), B gives Success(c2); c2 is returned and
                        // later tasks never run.
                        break
                    }

                    is ResourceTaskResult.Fallback -> {
                        currentContext = result.data
                    }

                    is ResourceTaskResult.Failure -> {
                        return null
                    }
                }
            }
            // With no tasks, or only Fallbacks, this is the input context or the last fallback
            // context.
            return currentContext
        } finally {
            inFlight.remove(key)
        }
    }
}
