/*
 * Callbacks of the countdown panel: action codes are MatchController ACTION constants, and matchNo
 * is a show id.
 */
package com.live.honey.module.audiomatch.matchview;

public interface CountdownListener {
    void onAction(int code, String value);

    void onClose();

    void onRestart(String matchNo);

    void onSelect(String matchNo);

    void onModeChanged(String currentMode);

    void onOpenUrl(String url);
}
