/*
 * Every constructor parameter has a default, so ModeDetail() builds with no arguments.
 */
package com.live.honey.live.bean

data class ModeDetail (
    var mode:Int = 1,
    var type:Int = 1,
    var gameId:String? = null,
    val roomModeSrc: String? = "1",
    var micLayoutType : Int? = null,
    var micNum : Int? = null
) {
}
