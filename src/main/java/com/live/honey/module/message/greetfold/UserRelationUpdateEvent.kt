/*
 * Event-bus event with an optional uid and an integer type. GreetFoldViewModel ignores events
 * whose uid is null.
 */
package com.live.honey.module.message.greetfold

import com.lanritia.eventext.base.BaseEvent

data class UserRelationUpdateEvent(val uid: String?, val type: Int) : BaseEvent()
