/*
 * Wraps a non-null Live.roomUserInvisible protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomUserInvisible(msg: Live.roomUserInvisible) : PbRoomMessage<Live.roomUserInvisible>(msg)
