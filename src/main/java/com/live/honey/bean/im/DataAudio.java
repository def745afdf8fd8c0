/*
 * Audio message payload: an audio id, a duration held in during, and text.
 */
package com.live.honey.bean.im;

public class DataAudio {
    public String audioId;
    public long during;
    public String text;
}
