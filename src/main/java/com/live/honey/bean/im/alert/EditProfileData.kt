package com.live.honey.bean.im.alert

import com.live.honey.bean.User

/**
 * @Description: 提醒更新个人信息
 */
data class EditProfileData(
    // 当前user数据
    var user: User? = null,
    // 标题
    var title: String? = null,
    // 副标题
    var subTitle: String? = null,
    // button文字
    var buttonText: String? = null,
    // 动作链接
    var action: String? = null,
    // 修改类型
    var changeType: Int = 0,
    // 图册
    var albumUrl: String? = null
)
