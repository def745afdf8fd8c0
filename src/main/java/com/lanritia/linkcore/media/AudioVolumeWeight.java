/*
 * Plain holder for one speaker's volume reading: a uid, a float volume and an int vad, printable
 * through toString.
 */
package com.lanritia.linkcore.media;

public class AudioVolumeWeight {

    public int uid;
    public float volume;
    public int vad;

    @Override
    public String toString() {
        return "AudioVolumeWeight{" +
                "uid=" + uid +
                ", volume=" + volume +
                ", vad=" + vad +
                '}';
    }
}
