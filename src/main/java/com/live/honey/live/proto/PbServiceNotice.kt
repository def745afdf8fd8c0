/*
 * Wraps a possibly null Live.ServiceNotice protobuf in a PbRoomMessage.
 */
package com.live.honey.live.proto

class PbServiceNotice(notice: Live.ServiceNotice?) : PbRoomMessage<Live.ServiceNotice>(notice) {
}
