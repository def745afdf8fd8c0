/*
 * API bean holding a user's wealth level, next level and badge image, the experience totals for
 * the current level and for upgrading, a vip value and two optional navigation strings.
 */
package com.live.honey.live.bean

import com.welvavik.core.api.base.BaseApiBean

data class RoomWealthLevel(
    var level: Int, //升到的等级
    var nextLevel: Int, //下一个等级
    var levelImg: String,//徽章
    var levelExp: Long, //当前等级经验值
    var currentExp: Long, //当前总经验值
    var nextExp: Long, //升级所需的经验值
    var gotoStr: String?,
    var vip: Int,
    var levelGotoStr: String?,
) : BaseApiBean()
