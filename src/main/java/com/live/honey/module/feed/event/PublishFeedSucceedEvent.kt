package com.live.honey.module.feed.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.MomentBean

/*
    发布成功
 */
class PublishFeedSucceedEvent(val bean: MomentBean? = null) : BaseEvent()
