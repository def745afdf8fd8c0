/*
 * Holds a user's profile as mutable fields, so parsing or partial updates can fill it field by
 * field.
 */
package com.live.honey.bean

/**
 * Most strings default to empty rather than null, so callers can read them without null checks.
 * The exceptions are bubble, which defaults to null, and userArea, which is nullable but starts
 * empty; official is an integer flag starting at 0.
 */
data class Profile(
    var age: String = "",          // 年龄
    var displayId: String = "",    // 用户ID
    var uid: String = "",          // 用户UID
    var nickname: String = "",     // 昵称
    var avatar: String = "",       // 头像链接
    var gender: String = "",       // 性别
    var registerTime: String = "", // 注册时间
    var homeCountry: String = "",  // 国家
    var sign: String = "",         // 个性说明
    var registerDate: String = "", // 注册日期
    var remark: String = "",       // 备注
    var official: Int = 0,         // 是否属于官方
    var avatarBorder: String = "",
    var nobility: String = "",
    var dynamicAvatarBorder: String = "",
    var bubble: String? = null,
    var userArea: String? = "",
    var isRechargeUser: Boolean = false
)
