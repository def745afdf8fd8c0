/*
 * Callback contract that reports media status changes and media errors for a room.
 */
package com.lanritia.linkcore.media.callback

interface HoneyZegoMediaCallBackFilter {
    fun onMediaStatus(roomId: String?)

    fun onMediaError(roomId: String?)
}
