/*
 * Bundles a remote User profile with relation, call, menu, lock, suggestion, tag, album, task,
 * image-permission and gift data, and extends BaseApiBean. Every property is nullable and has a
 * default, so it can be built with no arguments.
 */
package com.live.honey.bean.im

import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.welvavik.core.api.base.BaseApiBean

data class ChatInitInfoBean(
    var relation: Relation? = null,
    var remoteProfile: User? = null,
    var isLiving: Boolean? = false,
    var call: ChatCall? = null,
    var menuList: List<MenuData>? = ArrayList(),
    var canRecall: Boolean? = false,
    var chatLock: ChatLockData? = null,
    val aiSuggestion: AiSuggestionData? = null,
    val tagList: List<Tag>? = null,
    val albumList: List<PersonalInfo.Background>? = null,
    var chatAnchorTask: ChatAnchorTaskEntranceData? = null,
    var imagePermission: ImagePermissionData? = null,
    var sendGiveGift: GiveGift? = null,
    var receiveGiveGift: GiveGift? = null,
) : BaseApiBean()
