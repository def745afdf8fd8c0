/*
 * Wraps a non-null Live.GameRefresh protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbGameRefreshMessage(msg: Live.GameRefresh) : PbRoomMessage<Live.GameRefresh>(msg)
