package com.live.honey.bean.im.alert

import com.live.honey.bean.im.ImBaseTypeData

/**
 * @Description: 提醒更新个人信息的弹窗数据
 */
data class EditProfilePopupData(
    var popup: EditProfileData? = null
) : ImBaseTypeData()
