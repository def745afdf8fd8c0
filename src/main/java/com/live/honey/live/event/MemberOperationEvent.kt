/*
 * Event pairing a member operation code with a target user id; the factories fix the code, and a
 * no-argument instance is an invite with null id.
 */
package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent

class MemberOperationEvent(
    var type: Int = OP_INVITE,
    var remoteId: String? = null
) :BaseEvent(){
    companion object {
        const val OP_INVITE = 24
        const val OP_REMOVE = 25
        @JvmStatic
        fun inviteEvent(remoteId: String?): MemberOperationEvent{
            return MemberOperationEvent(
                OP_INVITE,
                remoteId
            )
        }
        /**
         * Same shape as inviteEvent, with code 25.
         */
        @JvmStatic
        fun removeEvent(remoteId: String?): MemberOperationEvent{
            return MemberOperationEvent(
                OP_REMOVE,
                remoteId
            )
        }
    }
}
