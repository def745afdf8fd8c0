/*
 * Holds a task's optional uid and icon string with an integer status that defaults to zero.
 */
package com.live.honey.bean

class GuideTask {
    var uid: String? = null
    var taskIcon: String? = null
    var taskStatus: Int = 0
}
