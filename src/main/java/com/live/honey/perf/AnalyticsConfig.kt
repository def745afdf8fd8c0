/*
 * Holds no fields; its toString simply returns the default Object string.
 */
package com.live.honey.perf

class AnalyticsConfig {
    override fun toString(): String {
        return super.toString()
    }
}
