/*
 * Subclass of BaseEvent that carries one nullable remote id.
 */
package com.live.honey.module.me.event

import com.lanritia.eventext.base.BaseEvent

class BlockUserEvent ( val remoteId: String?):BaseEvent()
