package com.live.honey.live.base.event;

import com.lanritia.eventext.base.BaseEvent;

/**
 * Marker event with no fields. The type alone signals that the room state is reset.
 */
public class OnRoomResetEvent extends BaseEvent {

}
