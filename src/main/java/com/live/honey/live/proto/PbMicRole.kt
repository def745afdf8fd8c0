/*
 * Wraps a possibly null Live.RoomMicRole protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbMicRole(role: Live.RoomMicRole?) : PbRoomMessage<Live.RoomMicRole>(role) {
}
