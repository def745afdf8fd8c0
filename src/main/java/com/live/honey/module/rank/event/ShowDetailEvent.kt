/*
 * Event that carries only an int position, set once when constructed.
 */
package com.live.honey.module.rank.event

import com.lanritia.eventext.base.BaseEvent

class ShowDetailEvent(position: Int) : BaseEvent() {

    val position: Int

    init {
        this.position = position
    }

}
