/*
 * Wraps a decoded Live.EffectRemove as the room event for EFFECT_REMOVE units.
 */
package com.live.honey.live.proto;

public class PbEffectRemove extends PbRoomMessage<Live.EffectRemove> {
    public PbEffectRemove(Live.EffectRemove msg) {
        super(msg);
    }
}
