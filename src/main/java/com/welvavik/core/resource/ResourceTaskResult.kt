/*
 * Task outcome: Success ends the chain, Fallback passes data on, Failure aborts it.
 */
package com.welvavik.core.resource

sealed class ResourceTaskResult<out T : ResourceContext> {
    data class Success<T : ResourceContext>(val data: T) : ResourceTaskResult<T>()
    data class Fallback<T : ResourceContext>(val data: T) : ResourceTaskResult<T>()
    object Failure : ResourceTaskResult<Nothing>()
}
