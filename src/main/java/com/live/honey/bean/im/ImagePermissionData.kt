package com.live.honey.bean.im

/**
 *
 * @Description:发图权限
 */
data class ImagePermissionData(
    val enable: Boolean,//是否可发
    val lockToast: String,//未启用时的 Toast 文案
)
