/*
 * Declares guild user action codes 1 through 6 and an interface pairing an optional user with a
 * mutable action string, action code and crystal-display flag.
 */
package com.live.honey.bean.guild

import com.live.honey.bean.User

//用户在房间
const val GUILD_ACTION_TYPE_IN_ROOM =1
//发消息
const val GUILD_ACTION_TYPE_CHAT = 2
//点赞
const val GUILD_ACTION_TYPE_LIKE = 3
// 关注
const val GUILD_ACTION_TYPE_FOLLOW = 4
// 超级喜欢
const val GUILD_ACTION_TYPE_SUPER_LIKE = 5
// 打招呼
const val GUILD_ACTION_TYPE_SAY_HI = 6

/**
 * 动作 type

 */
interface IGuildUserItem {
    val user: User?
    var action: String?

    var actionType: Int
    var isShowCrystal: Boolean
}
