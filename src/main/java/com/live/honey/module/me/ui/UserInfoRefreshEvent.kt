/*
 * Marker event with no fields; its type alone identifies it.
 */
package com.live.honey.module.me.ui

import com.lanritia.eventext.base.BaseEvent

class UserInfoRefreshEvent : BaseEvent()
