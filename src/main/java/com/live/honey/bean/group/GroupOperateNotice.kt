/*
 * Describes a group notice with a required subType plus an optional acting user, affected users
 * and group name.
 */
package com.live.honey.bean.group

data class GroupOperateNotice(
    var subType: Int,
    var opUser: GroupOperateNoticeUser? = null,
    var userList: List<GroupOperateNoticeUser>? = null,
    var groupName: String? = null
)
