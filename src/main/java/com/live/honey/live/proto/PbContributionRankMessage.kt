/*
 * Wraps a non-null Live.RoomContributionRankChange protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbContributionRankMessage(msg: Live.RoomContributionRankChange) : PbRoomMessage<Live.RoomContributionRankChange>(msg)
