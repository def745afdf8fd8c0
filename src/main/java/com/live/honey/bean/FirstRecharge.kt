/*
 * Holds an optional icon string and an optional goto string, both null by default.
 */
package com.live.honey.bean

class FirstRecharge {
    var icon:String?=null
    var goto:String?=null
}
