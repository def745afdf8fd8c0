package com.live.honey.view;

/**
 * Abstract holder of a last-click time and a 500 ms click delay; it defines no logic of its own.
 */
public abstract class NoRepeatClickHandler {
    public long lastClickTime = 0;
    public long clickDelay = 500;
}
