package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 * 保存用户返回接口User信息的根布局
 *
 * @property user 保存的用户信息
 * @property lang 当前默认语言
 */
data class ProfileSaveBean(
    val user: User? = null,
    val lang: String? = null
) : BaseApiBean()
