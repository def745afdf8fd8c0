/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class ShowMusicPopEvent extends BaseEvent {
}
