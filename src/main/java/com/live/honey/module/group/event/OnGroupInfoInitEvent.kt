/*
 * An event that carries one GroupInfoData object, which may be null.
 */
package com.live.honey.module.group.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.group.GroupInfoData

class OnGroupInfoInitEvent(var groupInfoData: GroupInfoData?) : BaseEvent() {

}
