/*
 * Wraps a possibly null Live.RoomChatRole protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbChatRole(role: Live.RoomChatRole?) : PbRoomMessage<Live.RoomChatRole>(role) {
}
