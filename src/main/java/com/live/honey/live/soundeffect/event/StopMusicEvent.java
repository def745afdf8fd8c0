/*
 * Marker event with no fields; receivers act on its type alone.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class StopMusicEvent extends BaseEvent {
}
