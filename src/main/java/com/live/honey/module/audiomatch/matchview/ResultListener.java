/*
 * Callbacks of the result panel: actions, close, refresh and mode reports.
 */
package com.live.honey.module.audiomatch.matchview;

public interface ResultListener {
    void onAction(int code, String value);

    void onClose();

    void onRefresh();

    void onModeChanged(String currentMode);
}
