/*
 * Callbacks of the start panel: actions, close, restart, selection, refresh and mode reports.
 */
package com.live.honey.module.audiomatch.matchview;

public interface StartListener {
    void onAction(int code, String value);

    void onClose();

    void onRestart(String matchNo);

    void onSelect(String matchNo);

    void onRefresh();

    void onModeChanged(String currentMode);
}
