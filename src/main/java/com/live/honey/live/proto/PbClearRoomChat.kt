/*
 * Wraps a non-null Live.ClearRoomChat protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbClearRoomChat(msg: Live.ClearRoomChat) : PbRoomMessage<Live.ClearRoomChat>(msg)
