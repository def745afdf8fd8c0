/*
 * Mutable holder whose defaults are empty src, zero interval and no repeat.
 */
package com.live.honey.bean

class CallHeartBeat {

    var src: String = ""
    var interval: Int = 0
    var repeat: Boolean = false
}
