/*
 * Wraps a decoded Live.MicStarLightMessage as the event for MIC_STAR_LIGHT units.
 */
package com.live.honey.live.proto;

public class PbMicStarLight extends PbRoomMessage<Live.MicStarLightMessage> {
    public PbMicStarLight(Live.MicStarLightMessage msg) {
        super(msg);
    }
}
