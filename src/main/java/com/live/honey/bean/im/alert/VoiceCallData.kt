/*
 * Voice call data holding user, country, photo, price and label; integer codes default to 0.
 */
package com.live.honey.bean.im.alert

import com.live.honey.bean.CountryListBean
import com.live.honey.bean.User
import com.live.honey.bean.call.Price
import com.live.honey.bean.call.VoiceCallLabel

/**
 * Only label is val, so it is fixed after construction.
 */
data class VoiceCallData(
    var user: User? = null,
    var country: CountryListBean? = null,
    var photo: String? = null,
    var price: Price? = null,
    var priceType: Int = 0,  //语音通话支付类型
    var status: Int = 0,  //语音转视频
    val label: VoiceCallLabel? = null
)
