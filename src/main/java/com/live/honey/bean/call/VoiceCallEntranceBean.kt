/*
 * API response holding avatar strings for the voice-call entrance, starting empty.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

class VoiceCallEntranceBean : BaseApiBean() {
    @JvmField
    var avatarList: MutableList<String> = mutableListOf()
}
