package com.talvetra.momo.audio.ns;

import com.talvetra.momo.util.jni.LocalAudioHolder;

/**
 * Noise suppressor of the native audio library; process returns the bytes written to out, or -1.
 */
public class AudioNS {

    static {
        new LocalAudioHolder();
    }

    public native int init(int sampleRate, int bitsPerSample, int mode, int level);

    public native int process(int size, byte[] in, byte[] out);

    public native void release();
}
