/*
 * Wraps every group server call as a suspend function. Each method builds one request object from
 * its arguments and returns whatever KTBaseApiRequest.execute2 gives for it, so callers must run
 * inside a coroutine. Nothing is cached or held between calls, and ids and paging offsets pass
 * straight through to the request.
 */
package com.live.honey.module.group

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.module.group.api.CheckCreateGroupRequest
import com.live.honey.module.group.api.CreateGroupRequest
import com.live.honey.module.group.api.GroupDissolveRequest
import com.live.honey.module.group.api.GroupFriendListRequest
import com.live.honey.module.group.api.GroupInfoEditRequest
import com.live.honey.module.group.api.GroupInfoRequest
import com.live.honey.module.group.api.GroupInviteMemberRequest
import com.live.honey.module.group.api.GroupMemberLeaveRequest
import com.live.honey.module.group.api.GroupMemberRequest
import com.live.honey.module.group.api.GroupRemoveMemberRequest
import com.live.honey.module.group.api.GroupsMyCreatedRequest
import com.live.honey.module.group.api.GroupsMyJoinedRequest

/**
 * getGroupInfo, getGroupFriendList and editGroupInfo accept a null groupId. Member, dissolve,
 * invite, leave and remove calls require a non-null one, so a caller holding a nullable id must
 * check it first. editGroupInfo defaults name and is_mute to null, so a caller can pass only the
 * field it changes.
 */
object GroupRepository {

    /**
     * 检测用户是否能够创建群组
     */
    suspend fun checkCreateGroup() =
        KTBaseApiRequest.execute2(CheckCreateGroupRequest())

    /**
     * 创建群组
     * @param tmpUid 参与群聊的用户 ID
     */
    suspend fun createGroup(tmpUid: MutableList<String>?) =
        KTBaseApiRequest.execute2(CreateGroupRequest(tmpUid))

    /**
     * 获取用户创建的群组
     */
    suspend fun getMyCreatedGroups() = KTBaseApiRequest.execute2(GroupsMyCreatedRequest())

    /**
     * 获取群组好友列表
     */
    suspend fun getGroupFriendList(groupId: String?, offset: Int) =
        KTBaseApiRequest.execute2(GroupFriendListRequest(groupId, offset))

    /**
     * 获取群组信息
     */
    suspend fun getGroupInfo(groupId: String?) =
        KTBaseApiRequest.execute2(GroupInfoRequest(groupId))

    /**
     * 获取群成员
     * @param groupId 群组 ID
     * @param offset 分页的偏移量
     */
    suspend fun getGroupMembers(groupId: String, offset: Int) =
        KTBaseApiRequest.execute2(GroupMemberRequest(groupId, offset))

    /**
     * 解散群组
     */
    suspend fun dissolveGroup(groupId: String) = KTBaseApiRequest.execute2(
        GroupDissolveRequest(groupId)
    )

    /**
     * 编辑群信息
     * @param groupId 群组 ID
     * @param name 群组名称
     * @param is_mute 是否屏蔽群消息 (0-否，1-是)
     */
    suspend fun editGroupInfo(groupId: String?, name: String? = null, is_mute: Int? = null) =
        KTBaseApiRequest.execute2(GroupInfoEditRequest(groupId, name, is_mute))

    /**
     * 邀请群成员
     * @param groupId  群组 ID
     * @param invitedUids 被邀请的群成员用户 ID 列表
     */
    suspend fun inviteMembers(groupId: String, invitedUids: MutableList<String>?) =
        KTBaseApiRequest.execute2(GroupInviteMemberRequest(groupId, invitedUids))

    /**
     * 离开群组
     */
    suspend fun leaveGroup(groupId: String) = KTBaseApiRequest.execute2(
        GroupMemberLeaveRequest(groupId)
    )

    /**
     * 移除群成员
     * @param groupId  群组 ID
     * @param removeUids 被移除的群成员用户 ID 列表
     */
    suspend fun removeMembers(groupId: String, removeUids: MutableList<String>?) =
        KTBaseApiRequest.execute2(GroupRemoveMemberRequest(groupId, removeUids))

    /**
     * 获取用户加入的群组
     */
    suspend fun getMyJoinedGroups(to_uid: String, offset: Int) =
        KTBaseApiRequest.execute2(GroupsMyJoinedRequest(to_uid, offset))

    /**
     * With SOURCE retention the annotation exists only in source and is absent from compiled
     * classes. It declares no members or allowed values of its own.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class SelectUserType
}
