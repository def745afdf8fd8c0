/*
 * Wraps a possibly null Live.EntranceBanner protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbEnterMsg(banner: Live.EntranceBanner?) : PbRoomMessage<Live.EntranceBanner>(banner) {
}
