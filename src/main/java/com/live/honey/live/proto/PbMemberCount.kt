/*
 * Wraps a possibly null Live.RoomMemberCount protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbMemberCount(count: Live.RoomMemberCount?) : PbRoomMessage<Live.RoomMemberCount>(count) {
}
