package com.live.honey.bean.im.alert

/**
 *  綁定手机内容
 */
data class BindPhoneData(
    var photo: String? = null,
    var buttonText: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var action: String? = null
)
