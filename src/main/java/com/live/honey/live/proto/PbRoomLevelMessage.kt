/*
 * Wraps a non-null Live.RoomLevelMessage protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomLevelMessage(msg: Live.RoomLevelMessage) : PbRoomMessage<Live.RoomLevelMessage>(msg)
