/*
 * An event holding one VoiceCallMessage; unlike its neighbours, it does not extend BaseEvent.
 */
package com.live.honey.module.voice.event

import com.live.honey.bean.im.VoiceCallMessage

class CallEvent(val message: VoiceCallMessage)
