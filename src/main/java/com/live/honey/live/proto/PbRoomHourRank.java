/*
 * Wraps a decoded Live.HourlyRoomRank as the event for HOURLY_ROOM_RANK units.
 */
package com.live.honey.live.proto;

public class PbRoomHourRank extends PbRoomMessage<Live.HourlyRoomRank> {

    public PbRoomHourRank(Live.HourlyRoomRank msg) {
        super(msg);
    }
}
