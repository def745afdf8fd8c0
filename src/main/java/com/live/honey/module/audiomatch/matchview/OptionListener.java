/*
 * Told when the option panel puts the screen into a mode.
 */
package com.live.honey.module.audiomatch.matchview;

public interface OptionListener {
    void onModeChanged(String currentMode);
}
