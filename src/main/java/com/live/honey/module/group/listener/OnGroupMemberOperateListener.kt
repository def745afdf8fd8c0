/*
 * Callback the member grid fires when add or remove cells are tapped.
 */
package com.live.honey.module.group.listener

interface OnGroupMemberOperateListener {
    fun onAddMember()
    fun onRemoveMember()
}
