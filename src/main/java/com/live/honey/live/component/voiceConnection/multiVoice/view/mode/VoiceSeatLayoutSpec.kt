/*
 * Value holder for a seat table's size, gravity and top margin.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view.mode

data class VoiceSeatLayoutSpec(
    val width: Int,
    val height: Int,
    val gravity: Int,
    val tableContentHeight: Int,
    val topMargin: Int
)
