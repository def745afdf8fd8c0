package com.welvavik.starim.core.iocore.interfaces;

/**
 * A heartbeat packet, sent by the PulseManager on its interval.
 */
public interface IPulseSendable extends ISendable {
}
