/*
 * Wraps a decoded Live.PlayMusicPermission as the event for PLAY_MUSIC_PERMISSION units.
 */
package com.live.honey.live.proto;

public class PbPlayMusicPermission extends PbRoomMessage<Live.PlayMusicPermission> {
    public PbPlayMusicPermission(Live.PlayMusicPermission msg) {
        super(msg);
    }
}
