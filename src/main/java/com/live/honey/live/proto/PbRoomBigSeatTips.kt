/*
 * Wraps a non-null Live.BigSeatTips protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomBigSeatTips(msg: Live.BigSeatTips) : PbRoomMessage<Live.BigSeatTips>(msg)
