/*
 * Named counter over an AtomicLong; calling getCount or toString before both lateinit fields are
 * set throws.
 */
package com.live.honey.perf

import java.util.concurrent.atomic.AtomicLong

class TraceCounter {
    private lateinit var count: AtomicLong
    lateinit var name: String

    fun getCount(): Long {
        return count.get()
    }

    override fun toString(): String {
        return "[$name=${getCount()}]"
    }
}
