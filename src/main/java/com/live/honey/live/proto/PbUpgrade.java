/*
 * Wraps a decoded Live.upgradeAnimation as the event for UPGRADE_ANIMATION units.
 */
package com.live.honey.live.proto;

public class PbUpgrade extends PbRoomMessage<Live.upgradeAnimation> {

    public PbUpgrade(Live.upgradeAnimation msg) {
        super(msg);
    }
}
