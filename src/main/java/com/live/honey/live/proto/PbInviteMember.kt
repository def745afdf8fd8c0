/*
 * Wraps a possibly null Live.RoomInviteMember protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbInviteMember(member: Live.RoomInviteMember?) : PbRoomMessage<Live.RoomInviteMember>(member) {
}
