/*
 * Holds a user's nullable uid, nickname and avatar as plain data.
 */
package com.live.honey.bean.sud

data class SudUserInfoData(
    val uid: String?,
    val nickname: String?,
    val avatar: String?
)
