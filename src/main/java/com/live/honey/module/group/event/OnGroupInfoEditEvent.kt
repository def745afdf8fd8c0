/*
 * An event that carries one GroupInfo, which may be null.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.group.GroupInfo

class OnGroupInfoEditEvent(var groupInfo: GroupInfo?) : BaseEvent() {

}
