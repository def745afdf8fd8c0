/*
 * An event that pairs a nullable operation type with a nullable GroupInfo. No factory limits the
 * type's values.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.group.GroupInfo

class OnGroupOperateEvent(
    var operateType: Int?,
    var groupInfo: GroupInfo?
) : BaseEvent()
