package com.talvetra.momo.audio;

/**
 * Sample rates the player tries in order until an AudioTrack initializes; 16 kHz, the rate the
 * recorder uses, comes first.
 */
public class AudioParams {

    public static final int[] sampleRates = {16000, 8000, 11025, 22050, 44100};
}
