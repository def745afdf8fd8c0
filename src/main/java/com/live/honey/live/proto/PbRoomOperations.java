/*
 * Wraps a decoded Live.OperationsLocation as the event for OPERATIONS_LOCATION units.
 */
package com.live.honey.live.proto;

public class PbRoomOperations extends PbRoomMessage<Live.OperationsLocation> {
    public PbRoomOperations(Live.OperationsLocation msg) {
        super(msg);
    }
}
