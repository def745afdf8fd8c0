/*
 * Wraps a non-null Live.LevelProcess protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbLevelProcessMessage(msg: Live.LevelProcess) : PbRoomMessage<Live.LevelProcess>(msg)
