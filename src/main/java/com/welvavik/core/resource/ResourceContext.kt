/*
 * Contract for contexts that produce a string key identifying a resource request.
 */
package com.welvavik.core.resource

interface ResourceContext {
    fun buildKey(): String
}
