/*
 * A callback pair with no arguments, one for confirm and one for cancel.
 */
package com.live.honey.module.voice.dialog

interface VoicePayDialogListener {
    fun onConfirm()
    fun onCancel()
}
