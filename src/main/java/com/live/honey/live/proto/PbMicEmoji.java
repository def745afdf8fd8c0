/*
 * Wraps a decoded Live.MicEmoji as the room event for MIC_EMOJI units.
 */
package com.live.honey.live.proto;

public class PbMicEmoji extends PbRoomMessage<Live.MicEmoji> {
    public PbMicEmoji(Live.MicEmoji msg) {
        super(msg);
    }
}
