/*
 * Marker event with no fields; NewLiveMusicManager.notifyPlaylistChanged creates and dispatches
 * it.
 */
package com.live.honey.live.soundeffect.event;

import com.lanritia.eventext.base.BaseEvent;

public class MusicPlaylistChangedEvent extends BaseEvent {
}
