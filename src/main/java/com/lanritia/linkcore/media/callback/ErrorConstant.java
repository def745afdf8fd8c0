/*
 * Fixed list of error kinds, each pairing a numeric code with a short English message. Codes run
 * from 1 to 15 in declaration order, with each code used once. They cover device, codec,
 * recording, service and IM connection failures, read through code() and msg().
 */
package com.lanritia.linkcore.media.callback;

public enum ErrorConstant {

    NETWORK(1, "network error"),
    CAMERA(2, "camera error"),
    AUDIO(3, "audio error"),
    VIDEO_CODEC(4, "video codec error"),
    AUDIO_CODEC(5, "audio codec error"),
    RECORD_STOP(6, "record stop"),
    SERVICE_DESTROYED(7, "service has been destroyed"),
    IM_NOT_CONNECT(8, "im can't conn"),
    IM_KICK(9, "you have benn kicked out"),
    IM_AUTH_FAILED(10, "auth failed"),
    IM_SOCKET_FAILED(11, "im socket conn failed"),
    IM_SOCKET_IO_ERROR(12, "im socket io error"),
    IM_SERVER_DISCONNECTION(13, "server disconnection"),
    IM_PULSE_LOST(14, "im pulse lost"),
    IM_PULSE_STABILITY(15, "im pulse stability");

    /**
     * Code and message are fixed per constant when the enum is loaded and never change afterwards.
     */
    ErrorConstant(int code, String msg) {
        this.mErrorCode = code;
        this.mErrorMsg = msg;
    }

    private final int mErrorCode;

    private final String mErrorMsg;

    public int code() {
        return this.mErrorCode;
    }

    public String msg() {
        return this.mErrorMsg;
    }

    /**
     * Builds a new array on each call holding all fifteen constants in declaration order, so
     * callers may change the returned array without touching the enum.
     */
    public static ErrorConstant[] getAll() {
        return new ErrorConstant[]{NETWORK, CAMERA, AUDIO, VIDEO_CODEC, AUDIO_CODEC, RECORD_STOP, SERVICE_DESTROYED,
                IM_NOT_CONNECT, IM_KICK, IM_AUTH_FAILED, IM_SOCKET_FAILED, IM_SOCKET_IO_ERROR,
                IM_SERVER_DISCONNECTION, IM_PULSE_LOST, IM_PULSE_STABILITY};
    }

}
