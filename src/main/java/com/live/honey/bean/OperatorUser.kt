package com.live.honey.bean

/**
 * 用户数据
 *
 * @param avatar 头像地址
 * @param rank 用户等级
 * @param rankUrl 等级图片地址
 * @param rankBorder 等级边框
 * @param avatarBorder 头像边框
 */
data class OperatorUser(
    val avatar: String? = null,
    val rank: Int? = null,
    val rankUrl: String? = null,
    val rankBorder: String? = null,
    val avatarBorder: String? = null
)
