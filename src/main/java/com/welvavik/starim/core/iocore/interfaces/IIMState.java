package com.welvavik.starim.core.iocore.interfaces;

/**
 * Receives the connection state codes of the IM client.
 */
public interface IIMState {

    void onStateChange(int state, String msg);
}
