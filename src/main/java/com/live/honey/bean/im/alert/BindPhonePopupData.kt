package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 *  綁定手机彈窗
 */
data class BindPhonePopupData(
    var popup: BindPhoneData? = null
) : ImBaseTypeData()
