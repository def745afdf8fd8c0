/*
 * Loading this class loads the nativeaudio native library once, in its static initializer.
 */
package com.talvetra.momo.util.jni;

public class LocalAudioHolder {
    static {
        System.loadLibrary("nativeaudio");
    }
}
