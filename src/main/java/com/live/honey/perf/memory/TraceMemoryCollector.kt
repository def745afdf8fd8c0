package com.live.honey.perf.memory

/**
 * Memory tracing in release builds: switched by the remote config, and told the identity of the
 * signed-in user whose memory it traces.
 */
object TraceMemoryCollector {

    @Volatile
    var enabled: Boolean = false

    @Volatile
    var userIdentity: Int = 0
        private set

    fun updateUserIdentity(identity: Int) {
        userIdentity = identity
    }
}
