/*
 * Wraps a non-null Live.RoomSettingList protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbRoomSettingList(msg: Live.RoomSettingList) : PbRoomMessage<Live.RoomSettingList>(msg)
