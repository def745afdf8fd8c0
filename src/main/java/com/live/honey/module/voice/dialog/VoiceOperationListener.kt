/*
 * A callback taking an action name, which may be null, plus non-null string data.
 */
package com.live.honey.module.voice.dialog

interface VoiceOperationListener {

    fun onOperation(action: String?, data: String)
}
