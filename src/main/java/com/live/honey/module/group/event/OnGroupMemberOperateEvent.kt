/*
 * An event that pairs an integer operation type with a nullable GroupInfo. The factories set the
 * type to 1 for add and 2 for remove.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.group.GroupInfo
import kotlin.jvm.JvmStatic

class OnGroupMemberOperateEvent(
    var operateType: Int,
    var groupInfo: GroupInfo?
) : BaseEvent() {

    companion object {
        @JvmStatic
        fun createAddEvent(groupInfo: GroupInfo?): OnGroupMemberOperateEvent {
            return OnGroupMemberOperateEvent(1, groupInfo)
        }

        @JvmStatic
        fun createRemoveEvent(groupInfo: GroupInfo?): OnGroupMemberOperateEvent {
            return OnGroupMemberOperateEvent(2, groupInfo)
        }
    }
}
