/*
 * Room activity API response in which actId defaults to 0 and src defaults to an empty string.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class RoomActivityCenter(
    var steps: List<ActivityStep>? = null,
    var button:ActivityButton? = null,
    var actId:Int = 0,
    var src:String? = ""

): BaseApiBean()
