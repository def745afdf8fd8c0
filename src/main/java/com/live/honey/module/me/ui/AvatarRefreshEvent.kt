/*
 * An event type with no fields that extends BaseEvent.
 */
package com.live.honey.module.me.ui

import com.lanritia.eventext.base.BaseEvent

class AvatarRefreshEvent: BaseEvent()
