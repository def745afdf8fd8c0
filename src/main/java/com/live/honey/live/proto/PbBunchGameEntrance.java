/*
 * Wraps a decoded Live.BunchGameEntrance as the event for BUNCH_GAME_ENTRANCE units.
 */
package com.live.honey.live.proto;

public class PbBunchGameEntrance extends PbRoomMessage<Live.BunchGameEntrance> {

    public PbBunchGameEntrance(Live.BunchGameEntrance msg) {
        super(msg);
    }
}
