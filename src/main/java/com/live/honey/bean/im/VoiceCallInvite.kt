/*
 * Mutable holder of three nullable strings that default to empty rather than null.
 */
package com.live.honey.bean.im

class VoiceCallInvite {
    public var title: String? = ""
    public var desc: String? = ""
    public var avatar: String? = ""
}
