/*
 * Data-class event with mutable fields; equals compares all four values.
 */
package com.live.honey.module.feed.event

import com.lanritia.eventext.base.BaseEvent

data class LikeStatusEvent(var id: String?, var isLike: Boolean, var type: Int, var needRefreshItem: Boolean) :
    BaseEvent()
