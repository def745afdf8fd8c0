package com.live.honey.logger

/**
 * The app id sent with log uploads; this app is the only one.
 */
enum class AppId(val id: Int) {
    HONEY_JAR(1)
}
