/*
 * Names a user in group notices by optional uid and nickname, both null by default.
 */
package com.live.honey.bean.group

data class GroupOperateNoticeUser(var uid: String? = null, var nickname: String? = null)
