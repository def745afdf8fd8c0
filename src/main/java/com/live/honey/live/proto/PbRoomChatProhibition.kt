/*
 * Wraps a non-null Live.RoomChatProhibition protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomChatProhibition(msg: Live.RoomChatProhibition) : PbRoomMessage<Live.RoomChatProhibition>(msg)
