/*
 * Mutable message payload whose fields all have defaults, so an instance can be built without
 * arguments and filled selectively.
 */
package com.live.honey.bean.im

import com.live.honey.bean.call.CrystalTaskData

/**
 * Unset fields keep their defaults: buttonType 1, canClick true, vibration false, image sizes 0f
 * and the rest null.
 */
data class MessageBody(
    var subType: Int = 0,
    var callId: String? = null,
    var serverTimeStamp: String? = null,//消息的时间戳,可以为null
    var text: String? = null,
    var buttonText: String? = null,
    var buttonGogo: String? = null,
    var buttonIcon: String? = null,
    var buttonType: Int = 1,
    var vibration: Boolean = false,
    var image: String? = null,
    var largeImage: String? = null,
    var imageW: Float = 0f,
    var imageH: Float = 0f,
    var src: String? = null,
    var canClick: Boolean = true,
    var crystalTask: CrystalTaskData? = null,
)
