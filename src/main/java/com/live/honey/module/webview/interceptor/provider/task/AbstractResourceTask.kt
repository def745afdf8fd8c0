/*
 * Base class for every web resource task. execute wraps the subclass's process call with
 * elapsed-realtime timestamps stored under the task name. The fail, fallback and success helpers
 * build the matching ResourceTaskResult and log the message with the context's versionCode.
 */
package com.live.honey.module.webview.interceptor.provider.task

import android.os.SystemClock
import com.live.honey.module.webview.interceptor.provider.WebResourceContext
import com.welvavik.core.resource.ResourceTask
import com.welvavik.core.resource.ResourceTaskResult

abstract class AbstractResourceTask : ResourceTask<WebResourceContext> {

    override val taskName: String
        get() = super.taskName

    abstract fun process(
        resourceContext: WebResourceContext
    ): ResourceTaskResult<WebResourceContext>

    override fun execute(resourceContext: WebResourceContext): ResourceTaskResult<WebResourceContext> {
        val start = SystemClock.elapsedRealtime()
        val result = process(resourceContext)
        val end = SystemClock.elapsedRealtime()
        // Written only after process returns, so an exception thrown from process leaves no entry,
        // and a second run of the same task replaces the earlier pair.
        resourceContext.stepCosts[taskName] = Pair(start, end)
        return result
    }

    fun fail(
        resourceContext: WebResourceContext, message: String, e: Exception?
    ): ResourceTaskResult<WebResourceContext> {
        // Failure is a shared object that carries no context, unlike Fallback and Success, which
        // both wrap the resource context.
        return ResourceTaskResult.Failure.apply {
            ResourceTask.log(
                taskName, resourceContext.versionCode,
                "TaskResult.Failure($message, exception: ${e?.message})", resourceContext
            )
        }
    }

    fun fallback(
        resourceContext: WebResourceContext, message: String
    ): ResourceTaskResult<WebResourceContext> {
        return ResourceTaskResult.Fallback(resourceContext).apply {
            ResourceTask.log(taskName, resourceContext.versionCode, "TaskResult.Fallback($message)", resourceContext)
        }
    }

    fun success(
        resourceContext: WebResourceContext, message: String
    ): ResourceTaskResult<WebResourceContext> {
        return ResourceTaskResult.Success(resourceContext).apply {
            ResourceTask.log(taskName, resourceContext.versionCode, "TaskResult.Success($message)", resourceContext)
        }
    }
}
