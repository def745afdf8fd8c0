/*
 * Call session data returned as an API bean: caller and anchor flags, call and channel IDs, both
 * users, connection details and task-center data.
 */
package com.live.honey.bean.call

import com.live.honey.bean.ConnectionBean
import com.live.honey.bean.User
import com.welvavik.core.api.base.BaseApiBean

/**
 * Every field has a default, so a no-argument instance can be created, and heart starts at 15.
 */
data class CallInfoBean (
	// 是否是打电话的人
	var isCaller: Boolean? = false,

	// 通话ID
	var callId: String? = null,

	// 心跳
	var heart: Int = 15,

	// 自己
	var me: User? = null,

	// 对方
	var other: User? = null,

	// 连接信息
	var linkSession : ConnectionBean? = null,

	// 频道ID
	var channelId: String? = null,

	// 是否关注
	var isFollow: Boolean? = false,

	// 是否是主播
	var isAnchor: Boolean = false,

	// 任务中心数据
	var crystalTask: CrystalTaskData? = null

) : BaseApiBean()
