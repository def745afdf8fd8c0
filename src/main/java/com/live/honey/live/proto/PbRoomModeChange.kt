/*
 * Wraps a possibly null Live.RoomShowModeChange protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomModeChange(change: Live.RoomShowModeChange?) : PbRoomMessage<Live.RoomShowModeChange>(change)
