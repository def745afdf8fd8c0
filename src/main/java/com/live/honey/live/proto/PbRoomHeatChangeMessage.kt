/*
 * Wraps a non-null Live.RoomHeat protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomHeatChangeMessage(msg: Live.RoomHeat) : PbRoomMessage<Live.RoomHeat>(msg)
