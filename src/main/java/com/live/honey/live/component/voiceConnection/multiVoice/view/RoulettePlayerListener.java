/*
 * Callback invoked just before a roulette player stops, passing the position as a string.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view;

public interface RoulettePlayerListener {

    void onPreStop(String position);
}
