package com.talvetra.momo.audio.opus;

import com.talvetra.momo.util.jni.LocalAudioHolder;

import java.nio.ByteBuffer;

/**
 * Opus encoder of the native audio library. startRecording2 writes the stream header into header
 * and returns its size; writeFrame encodes one PCM frame into out and returns its size, 0 when
 * nothing came out, or -1 on error.
 */
public class OpusHelper {

    static {
        new LocalAudioHolder();
    }

    public native void debugger(int enabled);

    public native int startRecording2(int sampleRate, int channels, ByteBuffer header);

    public native int writeFrame(ByteBuffer in, int size, ByteBuffer out);

    public native void stopRecording();
}
