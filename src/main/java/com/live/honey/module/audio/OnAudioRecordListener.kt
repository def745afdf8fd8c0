/*
 * Callback through which a recorder reports its current volume as db.
 */
package com.live.honey.module.audio

interface OnAudioRecordListener {
    /**
     * 录音音量回调
     */
    fun onVolumeChanged(db: Float)
}
