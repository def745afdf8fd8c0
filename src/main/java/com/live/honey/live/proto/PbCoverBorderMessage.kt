/*
 * Wraps a possibly null Live.RoomCoverBorder protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbCoverBorderMessage(border: Live.RoomCoverBorder?) : PbRoomMessage<Live.RoomCoverBorder>(border) {
}
