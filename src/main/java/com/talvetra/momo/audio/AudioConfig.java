package com.talvetra.momo.audio;

/**
 * Noise suppression settings read when encoding starts; suppression is off unless switched on.
 */
public class AudioConfig {

    public static boolean noiseSuppressionEnabled = false;

    public static int nsMode = 0;

    public static int nsLevel = 0;
}
