/*
 * Event carrying optional comment data; showToast defaults to true and tag to "none".
 */
package com.live.honey.module.feed.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.CommentData

class CommentSucceedEvent(val commentData: CommentData?=null, val showToast: Boolean? = true, val tag: String? ="none") :
    BaseEvent()
