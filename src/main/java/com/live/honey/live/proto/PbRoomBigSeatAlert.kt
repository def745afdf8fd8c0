/*
 * Wraps a non-null Live.BigSeatAlert protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomBigSeatAlert(msg: Live.BigSeatAlert) : PbRoomMessage<Live.BigSeatAlert>(msg)
