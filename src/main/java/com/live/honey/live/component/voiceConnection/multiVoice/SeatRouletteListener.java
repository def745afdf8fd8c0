/*
 * Callback contract with a single no-argument method, onPreStop.
 */
package com.live.honey.live.component.voiceConnection.multiVoice;

public interface SeatRouletteListener {

    void onPreStop();

}
