/*
 * Wraps a possibly null Live.RoomDrama protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomDrama(drama: Live.RoomDrama?) : PbRoomMessage<Live.RoomDrama>(drama)
