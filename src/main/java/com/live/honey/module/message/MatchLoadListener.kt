/*
 * Declares one no-argument callback, onLoaded, for signalling that a load has finished.
 */
package com.live.honey.module.message

interface MatchLoadListener {
    fun onLoaded()
}
