/*
 * Defines integer codes for group status and member state, plus the default member cap. Its
 * helpers fill GroupInfo objects either from a TableGroup row or from another GroupInfo.
 * constructGroupInfoData builds on constructGroupInfo and always tags the result with
 * GROUP_STATUS_NORMAL.
 */
package com.live.honey.bean.group

import com.live.honey.module.cloudim.table.TableGroup

const val GROUP_STATUS_NORMAL = 0
const val GROUP_STATUS_DISSOLVE = 1
const val GROUP_STATUS_KICK_OUT = 2

const val DEFAULT_GROUP_MAX_USER = 20

/**
 * userCnt is not copied, so it keeps the GroupInfo default of 0.
 */
fun constructGroupInfo(tableGroup: TableGroup): GroupInfo =
    GroupInfo().let {
        it.groupId = tableGroup.id
        it.cover = tableGroup.icon
        it.name = tableGroup.name
        it.isMute = tableGroup.isMute
        it.maxUserCnt = tableGroup.maxUserCount
        it.masterUid = tableGroup.masterUid
        it
    }

fun constructGroupInfoData(tableGroup: TableGroup): GroupInfoData =
    GroupInfoData().let {
        it.info = constructGroupInfo(tableGroup)
        it.status = GROUP_STATUS_NORMAL
        it
    }

/**
 * Overwrites each field of the receiver with the matching field of data, so a null data nulls
 * every field; a null receiver is returned unchanged.
 */
fun GroupInfo?.constructGroupInfo(data: GroupInfo?): GroupInfo? =
    this.also { info ->
        this?.groupId = data?.groupId
        this?.name = data?.name
        this?.userCnt = data?.userCnt
        this?.cover = data?.cover
        this?.maxUserCnt = data?.maxUserCnt
        this?.masterUid = data?.masterUid
        this?.isMute = data?.isMute
    }

const val GROUP_MEMBER_NORMAL = 0
const val GROUP_MEMBER_INVITE = 1
const val GROUP_MEMBER_REMOVE = 2
